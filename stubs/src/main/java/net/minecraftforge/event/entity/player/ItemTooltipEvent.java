// Stand-in for Forge's ItemTooltipEvent: listeners add lines to a stack's tooltip.
package net.minecraftforge.event.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack itemStack;
    /**
     * Empty here; in Forge it already holds the item's lines.
     */
    private final List<Component> toolTip = new ArrayList<>();

    public ItemTooltipEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
