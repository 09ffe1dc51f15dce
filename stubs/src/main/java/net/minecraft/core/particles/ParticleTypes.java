// Stand-in for Minecraft's ParticleTypes: the two particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123796_ = new ParticleOptions("f_123796_");
    public static final ParticleOptions f_123769_ = new ParticleOptions("f_123769_");
}
