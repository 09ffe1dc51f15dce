// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

/**
 * Display items are generated afresh on each call with null parameters, as a list of items,
 * whereas the game fills a tab with item stacks built from real parameters.
 */
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }

    public interface Output {
        void m_246326_(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder m_257941_(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
