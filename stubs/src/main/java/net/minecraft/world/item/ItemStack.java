// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag; an empty stack
// holds air.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());
    public static final ItemStack EMPTY = new ItemStack(AIR, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return count <= 0 ? AIR : item;
    }

    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /** The HideFlags bits; each part's mask is 1 shifted by its position. */
    public enum TooltipPart {
        ENCHANTMENTS,
        MODIFIERS;

        public int m_41809_() {
            return 1 << ordinal();
        }
    }
}
