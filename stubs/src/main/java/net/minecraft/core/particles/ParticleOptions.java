// Stand-in for Minecraft's ParticleOptions: a particle type, by the name of its ParticleTypes field.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
