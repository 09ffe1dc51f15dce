/*
 * Reacts to three Forge events to turn stored dirtiness and wetness into gameplay. When attribute
 * modifiers are gathered for an armor piece in its own slot, it first syncs the HideFlags tag,
 * then adds negative armor and toughness modifiers that grow linearly above the penalty threshold.
 * Tooltip events append a clean or tier line and, when wet enough, a wet line. Every 100 ticks, a
 * player tick checks the dirtiest stack in the player's m_6168_() list against the discomfort
 * threshold. The handlers share no state beyond config values and item NBT.
 */
package com.velvorix.dirtyclothes;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies the gameplay consequences of dirty clothes and shows dirtiness / wetness tooltips.
 */
@Mod.EventBusSubscriber(modid = DirtyClothesMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEffectHandler {

    @SubscribeEvent
    public static void onAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemStack armor = event.getItemStack();
        if (!DirtinessHelper.isArmor(armor)) {
            return;
        }
        if (!(armor.m_41720_() instanceof ArmorItem armorItem)) {
            return;
        }
        // Events arrive per slot type, and skipping every slot but the item's own keeps the
        // penalty off slots the piece does not belong to.
        if (armorItem.m_40402_() != event.getSlotType()) {
            return;
        }

        // The tag sync runs before the threshold check, so even clean armor follows the tooltip
        // config.
        syncTooltipHideFlag(armor);

        int threshold = DirtyClothesConfig.PENALTY_THRESHOLD.get();
        int dirt = DirtinessHelper.getDirtiness(armor);
        // The strict comparison returns at the threshold itself, so severity below is always above
        // zero.
        if (dirt <= threshold) {
            return;
        }

        // Gradually scale the penalty: no effect at the threshold, maximum
        // penalty at 100% dirtiness.
        float severity = (float) (dirt - threshold) / (DirtinessHelper.MAX_DIRTINESS - threshold);

        // Example: severity 0.5, a max fraction of 0.4 and a value of 5 from m_40404_() give -1.0;
        // the leading minus makes the ADDITION modifier subtract.
        double armorLoss = -DirtyClothesConfig.MAX_ARMOR_PENALTY_FRACTION.get()
                * severity * armorItem.m_40404_();
        double toughnessLoss = -DirtyClothesConfig.MAX_TOUGHNESS_PENALTY_FRACTION.get()
                * severity * armorItem.m_40405_();

        // The IDs depend only on stat and slot, so every armor item in the same slot yields the
        // same two UUIDs.
        UUID armorUuid = slotModifierId("armor", armorItem);
        UUID toughnessUuid = slotModifierId("toughness", armorItem);

        event.addModifier(Attributes.f_22284_,
                new AttributeModifier(armorUuid, "Dirty armor penalty",
                        armorLoss, AttributeModifier.Operation.ADDITION));
        event.addModifier(Attributes.f_22285_,
                new AttributeModifier(toughnessUuid, "Dirty armor toughness penalty",
                        toughnessLoss, AttributeModifier.Operation.ADDITION));
    }

    /**
     * Builds a stable modifier UUID that is unique per stat and armor slot.
     */
    private static UUID slotModifierId(String stat, ArmorItem armorItem) {
        // nameUUIDFromBytes hashes the string into a name-based UUID, so the same stat and slot
        // give the same ID on every call and every run.
        return UUID.nameUUIDFromBytes(
                ("dirtyclothes:" + stat + ":" + armorItem.m_40402_().m_20751_())
                        .getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Shows or hides the vanilla attribute modifier tooltip lines through the
     * HideFlags NBT tag, depending on the config.
     */
    private static void syncTooltipHideFlag(ItemStack armor) {
        int flag = ItemStack.TooltipPart.MODIFIERS.m_41809_();
        // A stack that fails the m_41782_() check counts as having no flags.
        int current = armor.m_41782_() ? armor.m_41783_().m_128451_("HideFlags") : 0;
        boolean show = DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.get();
        // Showing clears the MODIFIERS bit and hiding sets it; every other HideFlags bit is left
        // as it was.
        int updated = show ? (current & ~flag) : (current | flag);
        // Writing only on change avoids touching the tag on every event; a stack without a tag
        // whose lines are shown keeps no tag.
        if (updated != current) {
            armor.m_41784_().m_128405_("HideFlags", updated);
        }
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!DirtinessHelper.isArmor(stack)) {
            return;
        }
        int dirt = DirtinessHelper.getDirtiness(stack);
        // Zero or negative dirtiness gets the green clean line; any positive value picks a tier
        // whose translation key receives the number as its argument.
        if (dirt <= 0) {
            event.getToolTip().add(Component.m_237115_("dirtiness.dirtyclothes.clean")
                    .m_130940_(ChatFormatting.GREEN));
        } else {
            DirtTier tier = DirtTier.fromValue(dirt);
            event.getToolTip().add(Component.m_237110_(tier.translationKey(), dirt)
                    .m_130940_(tier.color));
        }
        int wet = WetnessHelper.getWetness(stack);
        // Unlike the armor penalty, this comparison is inclusive, so wetness equal to the
        // threshold already shows the line.
        if (wet >= DirtyClothesConfig.WET_THRESHOLD.get()) {
            event.getToolTip().add(Component.m_237110_("dirtiness.dirtyclothes.wet", wet)
                    .m_130940_(ChatFormatting.AQUA));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase limits the check to one run per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;
        if (player.m_9236_().f_46443_) {
            return;
        }
        // Re-evaluate every 100 ticks (about 5 seconds).
        if (player.f_19797_ % 100 != 0) {
            return;
        }

        // Starting at 0 and keeping the maximum means one dirty piece is enough; pieces at 10 and
        // 70 give 70.
        int worst = 0;
        for (ItemStack armor : player.m_6168_()) {
            worst = Math.max(worst, DirtinessHelper.getDirtiness(armor));
        }
        // Dirtiness exactly at the threshold already triggers the effect.
        if (worst < DirtyClothesConfig.DISCOMFORT_THRESHOLD.get()) {
            return;
        }

        player.m_36324_().m_38703_(0.5f);

        if (player.m_9236_() instanceof ServerLevel server) {
            // Two particles are sent 0.2 above the sum of m_20186_() and m_20206_(), with small
            // spread values.
            server.m_8767_(ParticleTypes.f_123796_,
                    player.m_20185_(), player.m_20186_() + player.m_20206_() + 0.2, player.m_20189_(),
                    2, 0.2, 0.05, 0.2, 0.01);
        }
    }
}
