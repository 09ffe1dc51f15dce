/*
 * Sorts a dirtiness number into one of five ordered tiers, each with a minimum value, a chat color
 * and a lang key.
 */
package com.velvorix.dirtyclothes;

import java.util.Locale;

import net.minecraft.ChatFormatting;

/**
 * Dirtiness tiers with translation keys and display colors.
 */
public enum DirtTier {
    CLEAN(0, ChatFormatting.GREEN),
    LIGHT(1, ChatFormatting.GRAY),
    DIRTY(30, ChatFormatting.YELLOW),
    VERY_DIRTY(60, ChatFormatting.GOLD),
    FILTHY(90, ChatFormatting.RED);

    public final int minValue;
    public final ChatFormatting color;

    DirtTier(int minValue, ChatFormatting color) {
        this.minValue = minValue;
        this.color = color;
    }

    /** Lang key: {@code dirtiness.dirtyclothes.<name>}. */
    public String translationKey() {
        return "dirtiness.dirtyclothes." + name().toLowerCase(Locale.ROOT);
    }

    /**
     * Keeps the last tier whose minimum is at most v, which relies on the constants being declared
     * in ascending order. For example, 45 ends at DIRTY, 90 or more gives FILTHY, and any negative
     * value stays CLEAN.
     */
    public static DirtTier fromValue(int v) {
        DirtTier result = CLEAN;
        for (DirtTier t : values()) {
            if (v >= t.minValue) result = t;
        }
        return result;
    }
}
