// Stand-in for Minecraft's CampfireBlock: a campfire is lit when placed.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class CampfireBlock extends Block {
    public static final Property<Boolean> f_51227_ = new Property<>("lit");

    public CampfireBlock(String name) {
        super(name, Map.of(f_51227_, true));
    }
}
