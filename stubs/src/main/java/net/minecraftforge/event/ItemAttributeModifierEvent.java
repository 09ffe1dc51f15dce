// Stand-in for Forge's ItemAttributeModifierEvent: asks for a stack's attribute modifiers in one slot.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    /**
     * Starts empty here, whereas Forge's event starts from the stack's default modifiers for the
     * slot.
     */
    public final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();
    private final ItemStack stack;
    private final EquipmentSlot slotType;

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType) {
        this.stack = stack;
        this.slotType = slotType;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public EquipmentSlot getSlotType() {
        return slotType;
    }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
    }
}
