/*
 * Keeps an item's wetness as an integer under the "Wetness" key in the stack's tag. Reads return 0
 * when there is no tag or key. Writes pass the value through m_14045_ with bounds 0 and
 * MAX_WETNESS, and remove the key rather than storing zero. addWetness only changes stacks whose
 * item is an ArmorItem.
 */
package com.velvorix.dirtyclothes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public final class WetnessHelper {
    public static final String NBT_KEY = "Wetness";
    public static final int MAX_WETNESS = 100;

    private WetnessHelper() {
    }

    public static int getWetness(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(NBT_KEY)) return 0;
        return Mth.m_14045_(tag.m_128451_(NBT_KEY), 0, MAX_WETNESS);
    }

    public static void setWetness(ItemStack stack, int value) {
        int clamped = Mth.m_14045_(value, 0, MAX_WETNESS);
        // Reaching zero removes the key. The m_41782_ check means a stack with no tag is left
        // without one.
        if (clamped <= 0) {
            if (stack.m_41782_()) {
                stack.m_41783_().m_128473_(NBT_KEY);
            }
        } else {
            stack.m_41784_().m_128405_(NBT_KEY, clamped);
        }
    }

    public static void addWetness(ItemStack stack, int amount) {
        // A negative amount dries the stack: wetness 30 with amount -10 calls setWetness(stack,
        // 20).
        if (amount == 0) return;
        if (!(stack.m_41720_() instanceof ArmorItem)) return;
        setWetness(stack, getWetness(stack) + amount);
    }
}
