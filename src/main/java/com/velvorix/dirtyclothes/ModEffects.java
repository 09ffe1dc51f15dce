/*
 * Registers one beneficial mob effect with colour 0x77CCFF under the name "clean", through a
 * deferred register tied to the mod id; the effect's anonymous subclass adds no behaviour of its
 * own.
 */
package com.velvorix.dirtyclothes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, DirtyClothesMod.MODID);

    /**
     * The supplier delays construction until the register fires, so the effect object is built
     * only then.
     */
    public static final RegistryObject<MobEffect> CLEAN = EFFECTS.register("clean", () ->
            new MobEffect(MobEffectCategory.BENEFICIAL, 0x77CCFF) {
                // Pure marker effect - mechanics handle the behavior
            }
    );
}
