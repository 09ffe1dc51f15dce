// Stand-in for Minecraft's ServerLevel: the server side of a level; it records the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<String> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double xSpread,
            double ySpread, double zSpread, double speed) {
        particles.add(type.name() + " x" + count);
        // Returns the count asked for; the game returns how many players the particles were sent
        // to.
        return count;
    }
}
