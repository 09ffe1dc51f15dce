/*
 * Checks the armor effects of dirt and wetness by posting Forge events to the loaded game's bus
 * and reading what the mod's handlers wrote back. Attribute modifiers come from
 * ItemAttributeModifierEvent for one stack and slot, and tooltip lines come from ItemTooltipEvent.
 * Exhaustion and particles come from ticking players through play. Dirt and wetness are set
 * directly on stacks first, and GameTest puts every config value back at its default before each
 * test.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

class ArmorEffectTest extends GameTest {
    /**
     * Posts a fresh event so the mod's handlers fill its modifiers map, keyed by attribute, for
     * that stack worn in that slot.
     */
    private static ItemAttributeModifierEvent modifiers(ItemStack stack, EquipmentSlot slot) {
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, slot);
        game.forgeBus.post(event);
        return event;
    }

    /**
     * Returns the tooltip components themselves, unlike game.tooltip, so a test can check the
     * colour of a line.
     */
    private static List<Component> tooltip(ItemStack stack) {
        ItemTooltipEvent event = new ItemTooltipEvent(stack);
        game.forgeBus.post(event);
        return event.getToolTip();
    }

    @Test
    void dirtAboveTheThresholdTakesAScaledShareOfArmorAndToughnessInTheWornSlotOnly() {
        ItemStack chestplate = new ItemStack(new ArmorItem(EquipmentSlot.CHEST, 8, 2.0f));
        DirtinessHelper.setDirtiness(chestplate, 100);
        ItemAttributeModifierEvent full = modifiers(chestplate, EquipmentSlot.CHEST);
        // At dirt 100 the amounts are 0.3 of the item's 8 and half of its 2.0f: 8 * 0.3 = 2.4 and
        // 2.0 * 0.5 = 1.0.
        assertEquals(-2.4, full.modifiers.get(Attributes.f_22284_).get(0).amount(), 1e-6);
        assertEquals(-1.0, full.modifiers.get(Attributes.f_22285_).get(0).amount(), 1e-6);
        // The same dirty chestplate checked for the LEGS slot gets no modifiers at all.
        assertTrue(modifiers(chestplate, EquipmentSlot.LEGS).modifiers.isEmpty());

        DirtinessHelper.setDirtiness(chestplate, 75);
        // At 75 the penalty is half the full 2.4, and at 50 it is gone, so the share shrinks as
        // dirt falls toward the threshold.
        assertEquals(-1.2, modifiers(chestplate, EquipmentSlot.CHEST).modifiers.get(Attributes.f_22284_).get(0).amount(), 1e-6);
        DirtinessHelper.setDirtiness(chestplate, 50);
        assertTrue(modifiers(chestplate, EquipmentSlot.CHEST).modifiers.isEmpty());
    }

    @Test
    void theHideFlagsModifierBitFollowsShowArmorTooltipLines() {
        ItemStack chestplate = iron(EquipmentSlot.CHEST);
        // HideFlags starts with only bit 1 set, so the test can show that bit survives both
        // changes.
        chestplate.m_41784_().m_128405_("HideFlags", 1);
        DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.set(false);
        modifiers(chestplate, EquipmentSlot.CHEST);
        // Turning the lines off adds bit 2: 1 | 2 = 3.
        assertEquals(3, chestplate.m_41783_().m_128451_("HideFlags"));
        DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.set(true);
        modifiers(chestplate, EquipmentSlot.CHEST);
        // Turning them back on clears only bit 2, so 3 goes back to 1.
        assertEquals(1, chestplate.m_41783_().m_128451_("HideFlags"));
    }

    @Test
    void armorShowsItsTierInTheTiersColourAndAWetLineFromTheThreshold() {
        ItemStack boots = iron(EquipmentSlot.FEET);
        // A new piece with no dirt still shows a Clean line, in green.
        assertEquals(List.of("Clean"), game.tooltip(boots));
        assertEquals(ChatFormatting.GREEN, tooltip(boots).get(0).getColor());

        DirtinessHelper.setDirtiness(boots, 45);
        // Wetness 39 is one short of the threshold, so no Wet line appears yet.
        WetnessHelper.setWetness(boots, 39);
        assertEquals(List.of("Dirty (45)"), game.tooltip(boots));
        assertEquals(ChatFormatting.YELLOW, tooltip(boots).get(0).getColor());

        DirtinessHelper.setDirtiness(boots, 90);
        WetnessHelper.setWetness(boots, 40);
        // At 40 a Wet line is added after the dirt line.
        assertEquals(List.of("Filthy (90)", "Wet (40)"), game.tooltip(boots));
        assertEquals(ChatFormatting.AQUA, tooltip(boots).get(1).getColor());

        // Items that are not armor get no lines at all.
        assertEquals(List.of(), game.tooltip(new ItemStack(ModItems.SOAP.get())));
    }

    @Test
    void everyHundredTicksTheDirtiestPieceAtTheThresholdBringsExhaustionAndStinkOnTheServer() {
        ServerLevel level = new ServerLevel();
        Player smelly = playerInIron(level);
        // Dirt 80 is the threshold, and the fresh player at 79 stays below it.
        DirtinessHelper.setDirtiness(smelly.m_6844_(EquipmentSlot.LEGS), 80);
        Player fresh = playerInIron(level);
        DirtinessHelper.setDirtiness(fresh.m_6844_(EquipmentSlot.LEGS), 79);
        // A level built with true runs the client-side case, where no exhaustion may be added.
        Player client = playerInIron(new Level(true));
        DirtinessHelper.setDirtiness(client.m_6844_(EquipmentSlot.LEGS), 100);

        // After 99 ticks nothing has happened yet, and the hundredth tick brings the effect.
        play(smelly, 99);
        assertEquals(0.0f, smelly.m_36324_().exhaustion);
        play(smelly, 1);
        play(fresh, 100);
        play(client, 100);
        assertEquals(0.5f, smelly.m_36324_().exhaustion);
        // Only one particle entry is recorded, from the smelly player, even though all three
        // players were ticked 100 times.
        assertEquals(List.of("f_123796_ x2"), level.particles);
        assertEquals(0.0f, fresh.m_36324_().exhaustion);
        assertEquals(0.0f, client.m_36324_().exhaustion);
    }
}
