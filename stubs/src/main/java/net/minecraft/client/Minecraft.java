// Stand-in for Minecraft's client: the screen it shows, opened at the GUI size of an 854x480 window.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen screen;

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // The size is fixed here; the game uses the window's scaled size.
            screen.init(this, 427, 240);
        }
    }
}
