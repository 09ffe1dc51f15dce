/*
 * Handles main-hand right-clicks on a cauldron whose level property is above zero, in one of two
 * modes. In the first mode the player holds the soap item and at least one worn armor piece has
 * dirt: all worn armor is reset, one soap is used up, and the clean effect may be applied. In the
 * second mode the player holds a dirty armor item, and only that item's dirtiness drops by a
 * configured amount. Other clicks are left untouched. A click that matches is cancelled whatever
 * the f_46443_ flag says, but items change only when that flag is false.
 */
package com.velvorix.dirtyclothes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking a cauldron (that contains water) with:
 * <ul>
 *   <li>Soap — washes ALL dirty worn armor at once.</li>
 *   <li>A single dirty armor piece — washes only that item.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = DirtyClothesMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CauldronWashHandler {

    @SubscribeEvent
    public static void onRightClickCauldron(PlayerInteractEvent.RightClickBlock event) {
        // Forge fires this event once for each hand. Keeping only the main hand means each click
        // washes at most once, and the held stack checked below is the main-hand stack.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        // Must be a water-filled cauldron
        if (!state.m_60713_(Blocks.f_152476_)) return;
        if (state.m_61143_(LayeredCauldronBlock.f_153514_) <= 0) return;

        Player player = event.getEntity();
        ItemStack held = event.getItemStack();

        // Soap counts only when some armor is dirty, so soap on a clean player falls through and
        // the click is not cancelled. The dirty-armor test is skipped once soap applies, so the
        // two modes never both hold.
        boolean usingSoap = held.m_41720_() == ModItems.SOAP.get() && hasAnyDirtyArmor(player);
        boolean usingDirtyArmor = !usingSoap && DirtinessHelper.isArmor(held)
                && DirtinessHelper.getDirtiness(held) > 0;

        if (!usingSoap && !usingDirtyArmor) return;

        // The click is cancelled before the f_46443_ return, so both values of that flag report
        // SUCCESS and the default cauldron interaction does not run.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (level.f_46443_) return;

        if (usingSoap) {
            washAllArmor(level, pos, player, held);
        } else {
            washSingleItem(level, pos, player, held);
        }
    }

    private static boolean hasAnyDirtyArmor(Player player) {
        // Returns true at the first stack with dirtiness above zero. If the armor iterable is
        // empty, the result is false.
        for (ItemStack armor : player.m_6168_()) {
            if (DirtinessHelper.getDirtiness(armor) > 0) return true;
        }
        return false;
    }

    private static void washAllArmor(Level level, BlockPos pos, Player player, ItemStack soap) {
        // Wash every armor piece worn by the player
        for (ItemStack armor : player.m_6168_()) {
            // Setting dirtiness to 0 removes the NBT key instead of storing a zero.
            DirtinessHelper.setDirtiness(armor, 0);
        }

        // Consume one soap bar
        soap.m_41774_(1);

        // Apply the "Clean" buff when enabled in the config
        if (DirtyClothesConfig.SOAP_CLEAN_BUFF_ENABLED.get()) {
            // The buff needs both the config switch and a positive duration. A duration of 0 or
            // less consumes the soap but gives no effect.
            int duration = DirtyClothesConfig.SOAP_CLEAN_BUFF_DURATION_TICKS.get();
            if (duration > 0) {
                player.m_7292_(new MobEffectInstance(ModEffects.CLEAN.get(), duration, 0, false, true, true));
            }
        }

        // Visual / audio feedback
        level.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0f, 1.0f);
        // The soap wash sends twice as many particles as a single-item wash (12 against 6).
        spawnWashParticles(level, pos, 12);
    }

    private static void washSingleItem(Level level, BlockPos pos, Player player, ItemStack dirtyItem) {
        // This amount is passed as a negative delta and then clamped. For example, dirtiness 45
        // with 30 removed leaves 15, while 20 with 30 removed clamps to 0 and drops the key. A
        // configured 0 leaves the item unchanged, but the sound and particles still play.
        int cleanAmount = DirtyClothesConfig.DIRTINESS_REMOVED_PER_WASH.get();
        DirtinessHelper.addDirtiness(dirtyItem, -cleanAmount);

        // Sync the changed ItemStack back to the player's inventory
        player.m_21008_(InteractionHand.MAIN_HAND, dirtyItem);

        level.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 0.7f, 1.2f);
        spawnWashParticles(level, pos, 6);
    }

    private static void spawnWashParticles(Level level, BlockPos pos, int count) {
        // Particles are sent only through a ServerLevel. They are placed half a block in on x and
        // z and one block up on y.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123769_,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 1.0,
                    pos.m_123343_() + 0.5,
                    count,
                    0.3,
                    0.1,
                    0.3,
                    0.05
            );
        }
    }
}
