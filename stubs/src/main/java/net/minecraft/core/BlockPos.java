// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Its box method returns distinct positions; the real one reuses one mutable position while
 * iterating.
 */
public record BlockPos(int x, int y, int z) {
    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** Every position in the box between the two corners. */
    public static Iterable<BlockPos> m_121940_(BlockPos from, BlockPos to) {
        List<BlockPos> box = new ArrayList<>();
        for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
                for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
                    box.add(new BlockPos(x, y, z));
                }
            }
        }
        return box;
    }
}
