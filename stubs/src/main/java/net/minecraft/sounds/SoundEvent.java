// Stand-in for Minecraft's SoundEvent: a sound, by the name of its SoundEvents field.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
