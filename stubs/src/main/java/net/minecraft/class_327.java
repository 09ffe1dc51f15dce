// Stand-in for Minecraft's Font under its intermediary name (TextRenderer).
package net.minecraft;

/**
 * Empty: no widths or drawing, unlike Minecraft's font.
 */
public class class_327 {
}
