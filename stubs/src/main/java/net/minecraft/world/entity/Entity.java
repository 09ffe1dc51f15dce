// Stand-in for Minecraft's Entity: its level, position, motion, ground and sprint state, tick count
// and random. It is in water when the block at its feet is water.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    public double x;
    public double y;
    public double z;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean onGround;
    public boolean sprinting;
    public RandomSource random = new RandomSource();
    private final Level level;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_20069_() {
        // Only the block at the feet counts here; the game checks water across the whole bounding
        // box.
        return level.m_8055_(m_20183_()).m_60713_(Blocks.WATER);
    }

    public RandomSource m_217043_() {
        return random;
    }
}
