// Stand-in for Minecraft's Block: a name and a default state with the block's properties.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name) {
        this(name, Map.of());
    }

    protected Block(String name, Map<Property<?>, Comparable<?>> properties) {
        this.name = name;
        this.defaultState = new BlockState(this, properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
