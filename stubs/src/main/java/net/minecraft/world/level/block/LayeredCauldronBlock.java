// Stand-in for Minecraft's LayeredCauldronBlock: a cauldron holding 1 to 3 levels of water.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class LayeredCauldronBlock extends Block {
    public static final Property<Integer> f_153514_ = new Property<>("level");

    public LayeredCauldronBlock(String name) {
        super(name, Map.of(f_153514_, 1));
    }
}
