// Stand-in for Minecraft's Screen under its intermediary name: init() lays out its widgets at the
// given size; render draws the widgets' labels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Rendering only records each button's label, and the background call draws nothing; the real
 * screen paints its widgets and background.
 */
public abstract class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T widget) {
        buttons.add(widget);
        return widget;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) {
            context.method_27534(field_22793, button.getMessage(), button.x, button.y, 0xFFFFFF);
        }
    }

    public void method_25420(class_332 context) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
