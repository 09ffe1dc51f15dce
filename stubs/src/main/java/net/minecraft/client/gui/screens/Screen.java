// Stand-in for Minecraft's Screen: init() lays out its widgets at the given size; render draws the
// widgets' labels.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Rendering only records each added button's label, and renderBackground draws nothing, whereas
 * the real Screen paints its widgets and a background.
 */
public abstract class Screen {
    public final List<Button> buttons = new ArrayList<>();
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    protected Minecraft f_96541_;
    protected int f_96543_;
    protected int f_96544_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        buttons.add(widget);
        return widget;
    }

    public boolean m_6050_(double mouseX, double mouseY, double scroll) {
        return false;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) {
            graphics.m_280653_(f_96547_, button.getMessage(), button.x, button.y, 0xFFFFFF);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }
}
