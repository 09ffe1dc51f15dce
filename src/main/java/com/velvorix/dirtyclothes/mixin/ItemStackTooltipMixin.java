/*
 * Adds a dirtiness line to armor tooltips by injecting at the return of method_7950 and appending
 * to the list it returns. Items that DirtinessHelper does not class as armor are left unchanged.
 * Zero or lower dirtiness adds a fixed clean line, and higher values add a line from the DirtTier
 * matching the value.
 */
package com.velvorix.dirtyclothes.mixin;

import com.velvorix.dirtyclothes.DirtTier;
import com.velvorix.dirtyclothes.DirtinessHelper;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackTooltipMixin {

    @Inject(method = "method_7950", at = @At("RETURN"))
    private void dirtyclothes$appendDirtinessTooltip(class_1657 player, class_1836 flag, CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 self = (class_1799)(Object)this;
        if (!DirtinessHelper.isArmor(self)) {
            return;
        }
        int dirtiness = DirtinessHelper.getDirtiness(self);
        List<class_2561> tooltip = cir.getReturnValue();

        // Non-positive values never reach DirtTier and always show the fixed clean key.
        if (dirtiness <= 0) {
            tooltip.add(class_2561.method_43471("dirtiness.dirtyclothes.clean").method_27692(class_124.field_1060));
            return;
        }

        DirtTier tier = DirtTier.fromValue(dirtiness);
        // The tier supplies the translation key and colour, and the raw dirtiness number is passed
        // as the key's argument.
        tooltip.add(class_2561.method_43469(tier.translationKey(), dirtiness).method_27692(tier.color));
    }
}
