// Stand-in for Minecraft's EquipmentSlot: the four armor slots.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlot {
    /**
     * The game also has MAINHAND and OFFHAND slots.
     */
    FEET,
    LEGS,
    CHEST,
    HEAD;

    public String m_20751_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
