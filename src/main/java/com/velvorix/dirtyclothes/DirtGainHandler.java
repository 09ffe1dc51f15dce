/*
 * Raises and lowers the dirtiness and wetness of a player's four armor slots, only when the
 * f_46443_ flag is false. Each kind of change has its own cooldown, kept in weak-keyed maps of the
 * player's f_19797_ tick counter. Each END tick the player takes exactly one of three paths. The
 * m_20069_ path rinses and wets; the rain path rinses by its own amount and wets. Otherwise
 * wetness dries, faster near heat blocks, and then movement may add dirt on ticks that are
 * multiples of the dirt cooldown. Block breaks dirty legs and feet, and hurt events dirty the
 * victim's chest and head and the attacker's chest. The clean effect blocks every dirt gain but
 * never rinsing or drying.
 */
package com.velvorix.dirtyclothes;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles all dirtiness gain events for player armor pieces.
 */
@Mod.EventBusSubscriber(modid = DirtyClothesMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DirtGainHandler {

    /**
     * Only the four worn armor slots are listed, so held items are never rinsed or dried.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };
    /**
     * Static maps shared by all players, keyed weakly so an entry can go away once its Player is
     * no longer reachable elsewhere. Each map stores the f_19797_ value at the last time its
     * action ran.
     */
    private static final Map<Player, Integer> lastMiningDirtTick = new WeakHashMap<>();
    private static final Map<Player, Integer> lastHurtDirtTick = new WeakHashMap<>();
    private static final Map<Player, Integer> lastAttackDirtTick = new WeakHashMap<>();
    /**
     * Both rinse branches read and write this one map, so switching between them does not reset
     * the rinse cooldown.
     */
    private static final Map<Player, Integer> lastRinseTick = new WeakHashMap<>();
    private static final Map<Player, Integer> lastDryTick = new WeakHashMap<>();

    // -----------------------------------------------------------------------
    // Player tick – rinsing, drying and walking
    // -----------------------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each tick is processed once.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        if (player.m_20069_()) {
            // The cooldown is clamped to at least 1, so a configured 0 or a negative value means
            // every tick.
            int cooldownTicks = Math.max(1, DirtyClothesConfig.RINSE_COOLDOWN_TICKS.get());
            Integer lastRinse = lastRinseTick.get(player);
            // Example: with a cooldown of 40 and a last rinse at tick 100, the next rinse happens
            // at tick 140 or later. The first visit has no entry and rinses at once.
            if (lastRinse == null || player.f_19797_ - lastRinse >= cooldownTicks) {
                lastRinseTick.put(player, player.f_19797_);
                // The config value is negated, so a positive setting lowers dirtiness.
                int rinseAmount = -DirtyClothesConfig.WATER_RINSE_AMOUNT.get();
                int wetAmount = DirtyClothesConfig.WETNESS_GAIN_AMOUNT.get();
                for (EquipmentSlot slot : ARMOR_SLOTS) {
                    ItemStack armor = player.m_6844_(slot);
                    DirtinessHelper.addDirtiness(armor, rinseAmount);
                    WetnessHelper.addWetness(armor, wetAmount);
                }
            }
            // Returning here skips drying and walking dirt for as long as this branch applies.
            return;
        }

        // The rain check is only reached when the m_20069_ check failed, so the two rinse amounts
        // never stack.
        boolean raining = player.m_9236_().m_46758_(player.m_20183_());
        if (raining) {
            int cooldownTicks = Math.max(1, DirtyClothesConfig.RINSE_COOLDOWN_TICKS.get());
            Integer lastRinse = lastRinseTick.get(player);
            if (lastRinse == null || player.f_19797_ - lastRinse >= cooldownTicks) {
                lastRinseTick.put(player, player.f_19797_);
                int rinseAmount = -DirtyClothesConfig.RAIN_RINSE_AMOUNT.get();
                int wetAmount = DirtyClothesConfig.WETNESS_GAIN_AMOUNT.get();
                for (EquipmentSlot slot : ARMOR_SLOTS) {
                    ItemStack armor = player.m_6844_(slot);
                    DirtinessHelper.addDirtiness(armor, rinseAmount);
                    WetnessHelper.addWetness(armor, wetAmount);
                }
            }
            return;
        }

        int dryCooldownTicks = Math.max(1, DirtyClothesConfig.WETNESS_DRY_COOLDOWN_TICKS.get());
        Integer lastDry = lastDryTick.get(player);
        if (lastDry == null || player.f_19797_ - lastDry >= dryCooldownTicks) {
            lastDryTick.put(player, player.f_19797_);
            // The multiplier is floored at 1, so heat never slows drying. It is also only applied
            // when a heat block is found.
            double dryMultiplier = isNearHeatSource(player)
                    ? Math.max(1.0, DirtyClothesConfig.WETNESS_HEAT_SOURCE_DRY_MULTIPLIER.get())
                    : 1.0;
            // The amount is rounded before it is negated. For example, a dry amount of 3 with
            // multiplier 1.5 gives 4.5, which rounds to 5 and produces -5.
            int dryAmount = -(int) Math.round(DirtyClothesConfig.WETNESS_DRY_AMOUNT.get() * dryMultiplier);
            for (EquipmentSlot slot : ARMOR_SLOTS) {
                WetnessHelper.addWetness(player.m_6844_(slot), dryAmount);
            }
        }

        // Walking dirt uses the tick counter modulo the cooldown instead of a stored time, so it
        // is checked only on ticks that divide evenly. Drying above has already run whether or not
        // the player moves.
        int cooldownTicks = Math.max(1, DirtyClothesConfig.DIRT_COOLDOWN_TICKS.get());
        if (player.f_19797_ % cooldownTicks != 0) return;

        Vec3 delta = player.m_20184_();
        // The squared horizontal speed must be above 0.003, which is about 0.055 blocks per tick.
        // Otherwise the m_20142_ check alone counts as moving.
        boolean moving = (delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_) > 0.003
                || player.m_20142_();

        // Only walking on the GROUND gets dirtier
        if (!player.m_20096_() || !moving) return;

        // This check comes after drying, so the clean effect still lets armor dry.
        if (hasCleanBuff(player)) {
            return;
        }

        // Feet and legs each have their own chance to gain dirt
        if (player.m_217043_().m_188501_() < DirtyClothesConfig.FEET_WALK_CHANCE.get()) {
            // The feet and legs rolls are independent, so both, one or neither piece may gain 1
            // point.
            DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.FEET), 1);
        }

        if (player.m_217043_().m_188501_() < DirtyClothesConfig.LEGS_WALK_CHANCE.get()) {
            DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.LEGS), 1);
        }
    }

    // -----------------------------------------------------------------------
    // Mining
    // -----------------------------------------------------------------------

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // The player can be null, so that case is skipped before anything is read from it.
        if (player == null || player.m_9236_().f_46443_) return;
        if (hasCleanBuff(player)) {
            return;
        }

        // Unlike walking dirt, mining uses a stored tick. The time is recorded before the chance
        // roll, so a failed roll still uses up the cooldown.
        int cooldownTicks = Math.max(1, DirtyClothesConfig.DIRT_COOLDOWN_TICKS.get());
        Integer lastTick = lastMiningDirtTick.get(player);
        if (lastTick != null && player.f_19797_ - lastTick < cooldownTicks) {
            return;
        }
        lastMiningDirtTick.put(player, player.f_19797_);

        if (player.m_217043_().m_188501_() >= DirtyClothesConfig.MINING_DIRT_CHANCE.get()) {
            return;
        }

        int amount = DirtyClothesConfig.MINING_DIRTINESS_AMOUNT.get();
        // Legs and feet gain the same amount. addDirtiness ignores stacks that are not armor, such
        // as an empty slot.
        DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.LEGS), amount);
        DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.FEET), amount);
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // One cooldown length is shared by the victim path and the attacker path, but each path
        // tracks time in its own map.
        int cooldownTicks = Math.max(1, DirtyClothesConfig.DIRT_COOLDOWN_TICKS.get());

        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            if (!hasCleanBuff(player)) {
                Integer last = lastHurtDirtTick.get(player);
                if (last == null || player.f_19797_ - last >= cooldownTicks) {
                    lastHurtDirtTick.put(player, player.f_19797_);
                    // The chest and head rolls are independent and each has its own configured
                    // amount.
                    if (player.m_217043_().m_188501_() < DirtyClothesConfig.CHEST_HURT_DIRT_CHANCE.get()) {
                        DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.CHEST),
                                DirtyClothesConfig.HURT_CHEST_AMOUNT.get());
                    }
                    if (player.m_217043_().m_188501_() < DirtyClothesConfig.HELMET_HURT_DIRT_CHANCE.get()) {
                        DirtinessHelper.addDirtiness(player.m_6844_(EquipmentSlot.HEAD),
                                DirtyClothesConfig.HURT_HEAD_AMOUNT.get());
                    }
                }
            }
        }

        // The attacker path runs only when both source accessors return the same Player instance.
        if (event.getSource().m_7639_() instanceof Player attacker
                && event.getSource().m_7640_() == attacker
                && !attacker.m_9236_().f_46443_) {
            if (!hasCleanBuff(attacker)) {
                Integer last = lastAttackDirtTick.get(attacker);
                if (last == null || attacker.f_19797_ - last >= cooldownTicks) {
                    // After the cooldown, attack dirt on the chest has no chance roll; it is
                    // always added.
                    lastAttackDirtTick.put(attacker, attacker.f_19797_);
                    ItemStack chestplate = attacker.m_6844_(EquipmentSlot.CHEST);
                    DirtinessHelper.addDirtiness(chestplate, DirtyClothesConfig.ATTACK_CHEST_AMOUNT.get());
                }
            }
        }
    }

    private static boolean hasCleanBuff(Player player) {
        return player.m_21023_(ModEffects.CLEAN.get());
    }

    private static boolean isNearHeatSource(Player player) {
        // A radius clamped to 0 checks only the player's own block position. A radius r scans
        // (2r+1)³ positions, for example 343 when r is 3. The scan runs only when the drying
        // cooldown fires.
        int radius = Math.max(0, DirtyClothesConfig.WETNESS_HEAT_SOURCE_RADIUS.get());
        Level level = player.m_9236_();
        BlockPos center = player.m_20183_();

        // The scan stops at the first heat block it finds.
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-radius, -radius, -radius),
                center.m_7918_(radius, radius, radius))) {
            BlockState state = level.m_8055_(pos);
            if (isHeatSourceBlock(state)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHeatSourceBlock(BlockState state) {
        // These three block types count as heat whatever their state.
        if (state.m_60713_(Blocks.f_50083_) || state.m_60713_(Blocks.f_50084_) || state.m_60713_(Blocks.f_49991_)) {
            return true;
        }

        // The two campfire blocks count only when the state has this boolean property and its
        // value is true. Presence is checked before the value is read.
        if ((state.m_60713_(Blocks.f_50683_) || state.m_60713_(Blocks.f_50684_))
                && state.m_61138_(CampfireBlock.f_51227_)) {
            return state.m_61143_(CampfireBlock.f_51227_);
        }
        return false;
    }
}
