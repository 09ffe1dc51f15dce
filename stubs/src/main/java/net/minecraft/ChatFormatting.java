// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

/**
 * Six colours only, with no codes or colour values; Minecraft's has sixteen colours plus styles.
 */
public enum ChatFormatting {
    GREEN,
    GRAY,
    YELLOW,
    GOLD,
    RED,
    AQUA
}
