// Stand-in for Minecraft's GuiGraphics: it records the text drawn, in order, so a screen can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        // Only the text is recorded; the game also draws it at the given place and colour.
        drawn.add(text.getString());
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        drawn.add(text);
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add(text);
    }

    public void m_280588_(int minX, int minY, int maxX, int maxY) {
    }

    public void m_280618_() {
    }
}
