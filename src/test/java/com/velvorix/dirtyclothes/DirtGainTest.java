/*
 * Checks how worn armor gains and loses dirt and wetness. It ticks players in iron armor through
 * play and posts break and hurt events to the Forge bus. Chance settings are set to 1.0 or 0.0 so
 * every roll is certain and the counts are exact. Between runs of ticks the level's blocks, rain
 * and precipitation are changed to move a player in and out of water, rain, shelter and heat, and
 * the counts after each run show which timer fired.
 */
package com.velvorix.dirtyclothes;

import static net.minecraft.world.entity.EquipmentSlot.CHEST;
import static net.minecraft.world.entity.EquipmentSlot.FEET;
import static net.minecraft.world.entity.EquipmentSlot.HEAD;
import static net.minecraft.world.entity.EquipmentSlot.LEGS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class DirtGainTest extends GameTest {
    private final ServerLevel level = new ServerLevel();
    /**
     * A non-player entity used as attacker, as victim and as a direct damage source.
     */
    private final Entity zombie = new Entity(level);

    private static int dirt(Player player, EquipmentSlot slot) {
        return DirtinessHelper.getDirtiness(player.m_6844_(slot));
    }

    private static int wetness(Player player, EquipmentSlot slot) {
        return WetnessHelper.getWetness(player.m_6844_(slot));
    }

    /**
     * The DamageSource takes the direct entity first and the causing entity second, and melee is
     * the case where both are the same.
     */
    private void hurtBy(Entity victim, Entity direct, Entity causing) {
        game.forgeBus.post(new LivingHurtEvent(victim, new DamageSource(direct, causing)));
    }

    @Test
    void walkingOnTheGroundDirtiesBootsAndLeggingsEachByItsOwnChanceEveryCooldown() {
        DirtyClothesConfig.FEET_WALK_CHANCE.set(1.0);
        DirtyClothesConfig.LEGS_WALK_CHANCE.set(0.0);
        Player walker = playerInIron(level);
        walker.deltaMovement = new Vec3(0.2, 0, 0);
        // Gains land on the 20th and 40th ticks, so 39 ticks give 1 and the 40th gives 2.
        play(walker, 39);
        assertEquals(1, dirt(walker, FEET));
        play(walker, 1);
        assertEquals(2, dirt(walker, FEET));
        // Leggings at chance 0.0 gain nothing, and walking never dirties the chest.
        assertEquals(0, dirt(walker, LEGS));
        assertEquals(0, dirt(walker, CHEST));
    }

    @Test
    void onlyMovingOrSprintingOnTheGroundGainsWalkingDirt() {
        DirtyClothesConfig.FEET_WALK_CHANCE.set(1.0);
        DirtyClothesConfig.LEGS_WALK_CHANCE.set(1.0);
        Player still = playerInIron(level);
        Player flying = playerInIron(level);
        // Moving while off the ground does not count.
        flying.onGround = false;
        flying.deltaMovement = new Vec3(0.2, 0, 0);
        Player sprinting = playerInIron(level);
        // Sprinting counts even with no movement set, and the leggings gain 1 in 20 ticks.
        sprinting.sprinting = true;
        for (Player player : new Player[] {still, flying, sprinting}) {
            play(player, 20);
        }
        // Standing still gives nothing even with both chances at 1.0.
        assertEquals(0, dirt(still, FEET) + dirt(still, LEGS));
        assertEquals(0, dirt(flying, FEET) + dirt(flying, LEGS));
        assertEquals(1, dirt(sprinting, LEGS));
    }

    @Test
    void breakingBlocksDirtiesLeggingsAndBootsOncePerCooldown() {
        DirtyClothesConfig.MINING_DIRT_CHANCE.set(1.0);
        Player miner = playerInIron(level);
        game.forgeBus.post(new BlockEvent.BreakEvent(miner));
        game.forgeBus.post(new BlockEvent.BreakEvent(miner));
        // Two breaks in a row give 2, not 4: the first adds 2 to each piece and the second falls
        // inside the cooldown.
        assertEquals(2, dirt(miner, LEGS));
        assertEquals(2, dirt(miner, FEET));
        play(miner, 20);
        game.forgeBus.post(new BlockEvent.BreakEvent(miner));
        // After 20 ticks the cooldown is over and another break adds 2 more.
        assertEquals(4, dirt(miner, FEET));
        assertEquals(0, dirt(miner, CHEST));
        // A break with no player must be ignored without throwing.
        game.forgeBus.post(new BlockEvent.BreakEvent(null));
    }

    @Test
    void hurtRollsChestAndHelmetApartAndOnlyMeleeDirtiesTheAttacker() {
        DirtyClothesConfig.CHEST_HURT_DIRT_CHANCE.set(1.0);
        DirtyClothesConfig.HELMET_HURT_DIRT_CHANCE.set(0.0);
        Player victim = playerInIron(level);
        hurtBy(victim, zombie, zombie);
        // A hurt victim's chest gains 3, while the helmet, at chance 0.0, gains nothing.
        assertEquals(3, dirt(victim, CHEST));
        assertEquals(0, dirt(victim, HEAD));

        Player fighter = playerInIron(level);
        hurtBy(zombie, fighter, fighter);
        // In melee, with the player as both the direct and the causing entity, the attacker's
        // chest gains 2.
        assertEquals(2, dirt(fighter, CHEST));

        Player archer = playerInIron(level);
        // Another entity is the direct source, as with a shot, so the archer gains nothing.
        hurtBy(zombie, new Entity(level), archer);
        assertEquals(0, dirt(archer, CHEST));
    }

    @Test
    void theCleanEffectKeepsOffWalkingMiningAndCombatDirt() {
        DirtyClothesConfig.FEET_WALK_CHANCE.set(1.0);
        DirtyClothesConfig.MINING_DIRT_CHANCE.set(1.0);
        DirtyClothesConfig.CHEST_HURT_DIRT_CHANCE.set(1.0);
        Player player = playerInIron(level);
        // The Clean effect lasts 100 ticks, longer than the 20 ticks played.
        player.m_7292_(new MobEffectInstance(ModEffects.CLEAN.get(), 100, 0, false, true, true));
        player.deltaMovement = new Vec3(0.2, 0, 0);
        play(player, 20);
        game.forgeBus.post(new BlockEvent.BreakEvent(player));
        hurtBy(player, zombie, zombie);
        hurtBy(zombie, player, player);
        // Every slot is checked, so none of the four sources may add dirt anywhere.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            assertEquals(0, dirt(player, slot), slot.m_20751_());
        }
    }

    @Test
    void waterAndRainRinseOnOneTimerAndARoofOrASnowyBiomeKeepsTheRainOff() {
        Player player = playerInIron(level);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            DirtinessHelper.setDirtiness(player.m_6844_(slot), 50);
        }
        BlockPos feet = player.m_20183_();
        level.setBlock(feet, Blocks.WATER.defaultBlockState());
        play(player, 1);
        // Standing in water rinses on the first tick: 50 - 10 = 40 dirt, and the boots gain 40
        // wetness.
        assertEquals(40, dirt(player, HEAD));
        assertEquals(40, wetness(player, FEET));

        level.setBlock(feet, Blocks.AIR.defaultBlockState());
        level.raining = true;
        // Water and rain share one timer, so after the rinse at tick 1 the rain waits 59 ticks and
        // rinses on the 60th.
        play(player, 59);
        assertEquals(40, dirt(player, HEAD));
        play(player, 1);
        assertEquals(30, dirt(player, CHEST));
        // The leggings now read 80, which is two wettings of 40.
        assertEquals(80, wetness(player, LEGS));

        // A block three above the feet counts as a roof and keeps the rain off for a whole timer
        // period.
        level.setBlock(feet.m_7918_(0, 3, 0), Blocks.STONE.defaultBlockState());
        play(player, 60);
        assertEquals(30, dirt(player, CHEST));

        level.setBlock(feet.m_7918_(0, 3, 0), Blocks.AIR.defaultBlockState());
        // With snow falling instead of rain, no rinse happens either.
        level.precipitation = "snow";
        play(player, 60);
        assertEquals(30, dirt(player, CHEST));
    }

    @Test
    void wetArmorDriesFasterByALitHeatSourceOnly() {
        Player player = playerInIron(level);
        WetnessHelper.setWetness(player.m_6844_(HEAD), 100);
        // Drying in the open takes 15 each timer period, and the first one comes on the first
        // tick: 100 - 15 = 85.
        play(player, 1);
        assertEquals(85, wetness(player, HEAD));

        BlockPos campfire = player.m_20183_().m_7918_(3, 0, 0);
        // The block placed here with f_51227_ set to false dries no faster: 85 - 15 = 70.
        level.setBlock(campfire, Blocks.f_50683_.defaultBlockState().setValue(CampfireBlock.f_51227_, false));
        play(player, 60);
        assertEquals(70, wetness(player, HEAD));

        // In its default state the same block triples the drying: 70 - 45 = 25.
        level.setBlock(campfire, Blocks.f_50683_.defaultBlockState());
        play(player, 60);
        assertEquals(25, wetness(player, HEAD));

        level.setBlock(campfire, Blocks.AIR.defaultBlockState());
        // A block three below the feet also counts as heat, and 25 minus one period's drying stops
        // at 0.
        level.setBlock(player.m_20183_().m_7918_(0, -3, 0), Blocks.f_49991_.defaultBlockState());
        play(player, 60);
        assertEquals(0, wetness(player, HEAD));
    }
}
