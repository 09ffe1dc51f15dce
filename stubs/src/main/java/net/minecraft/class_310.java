// Stand-in for Minecraft's client under its intermediary name (MinecraftClient): the screen it shows,
// opened at the GUI size of an 854x480 window.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    /**
     * This only stores and inits; Minecraft's also calls removed() on the old screen.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }
}
