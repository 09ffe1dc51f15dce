// Stand-in for Minecraft's GuiGraphics under its intermediary name (DrawContext): it records the text
// drawn, in order, so a screen can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
        // Only the text is recorded; the game also draws it at the given place and colour.
        drawn.add(text.getString());
    }

    public void method_25300(class_327 font, String text, int x, int y, int color) {
        drawn.add(text);
    }

    public void method_25303(class_327 font, String text, int x, int y, int color) {
        drawn.add(text);
    }

    public void method_44379(int minX, int minY, int maxX, int maxY) {
    }

    public void method_44380() {
    }
}
