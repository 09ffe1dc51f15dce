// Stand-in for Minecraft's Button: a labelled box that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * The builder's bounds call keeps only x and y and ignores width and height, which the real button
 * stores.
 */
public class Button {
    private final Component message;
    private final OnPress onPress;
    public int x;
    public int y;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public Component getMessage() {
        return message;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) {
            this.button = button;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            return this;
        }

        public Button m_253136_() {
            return button;
        }
    }
}
