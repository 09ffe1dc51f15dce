package com.velvorix.dirtyclothes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Helper utilities for reading/writing dirtiness data stored in an
 * ItemStack's NBT under the key {@value NBT_KEY}.
 */
public final class DirtinessHelper {

    /** NBT sub-tag name used for dirtiness (0-100). */
    public static final String NBT_KEY = "Dirtiness";

    /** Maximum dirtiness value. */
    public static final int MAX_DIRTINESS = 100;

    private DirtinessHelper() {}

    // -----------------------------------------------------------------------
    // Armor check
    // -----------------------------------------------------------------------

    public static boolean isArmor(ItemStack stack) {
        // Empty stacks and non-armor items fail this check, so addDirtiness leaves them alone.
        return stack.m_41720_() instanceof ArmorItem;
    }

    // -----------------------------------------------------------------------
    // Read / write
    // -----------------------------------------------------------------------

    /**
     * Returns the current dirtiness of the given item stack.
     * Returns 0 if no dirtiness has been applied yet.
     *
     * @param stack the armor ItemStack to query
     * @return dirtiness in [0, MAX_DIRTINESS]
     */
    public static int getDirtiness(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(NBT_KEY)) {
            // Stored values are clamped on read, so a tag edited out of range still reads within
            // 0–100.
            return Mth.m_14045_(tag.m_128451_(NBT_KEY), 0, MAX_DIRTINESS);
        }
        return 0;
    }

    /**
     * Sets the dirtiness value on the given item stack.
     * Values are clamped to [0, MAX_DIRTINESS].
     *
     * @param stack      the ItemStack to modify
     * @param dirtiness  new dirtiness value
     */
    public static void setDirtiness(ItemStack stack, int dirtiness) {
        int clamped = Mth.m_14045_(dirtiness, 0, MAX_DIRTINESS);
        // Zero is stored as the absence of the key, so clean stacks stay free of the tag.
        if (clamped <= 0) {
            if (stack.m_41782_()) {
                stack.m_41783_().m_128473_(NBT_KEY);
            }
            return;
        }
        // Creates the tag if the stack has none yet.
        stack.m_41784_().m_128405_(NBT_KEY, clamped);
    }

    /**
     * Increases (or decreases) the dirtiness of the given item stack by {@code delta}.
     *
     * @param stack  the ItemStack to modify
     * @param delta  positive values add dirt, negative values clean
     */
    public static void addDirtiness(ItemStack stack, int delta) {
        // This armor check is why callers can pass empty slots or any item without checking first;
        // setDirtiness alone does not check.
        if (delta == 0 || !isArmor(stack)) {
            return;
        }

        // The sum is clamped by setDirtiness, so 95 + 10 stores 100.
        setDirtiness(stack, getDirtiness(stack) + delta);
    }

    // -----------------------------------------------------------------------
    // Convenience
    // -----------------------------------------------------------------------

    /**
     * Returns the dirtiness as a fraction in [0.0, 1.0].
     */
    public static float getDirtinessFraction(ItemStack stack) {
        return (float) getDirtiness(stack) / MAX_DIRTINESS;
    }
}
