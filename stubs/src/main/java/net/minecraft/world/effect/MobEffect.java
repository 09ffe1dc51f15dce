// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

/**
 * Ignores the colour argument.
 */
public class MobEffect {
    public final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }
}
