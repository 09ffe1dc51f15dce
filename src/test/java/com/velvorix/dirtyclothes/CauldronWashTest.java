/*
 * Drives washing at a cauldron by posting RightClickBlock events for players built by holding, who
 * wear iron armor with boots at dirt 70. The field cauldron is the position where the constructor
 * places its block. After each event a test reads dirt, the stack in hand, the Clean effect and
 * the level's recorded sounds and particles. A canceled event with SUCCESS marks a wash. Soap in
 * the main hand washes every worn piece, while an armor piece in the main hand washes only itself.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class CauldronWashTest extends GameTest {
    /**
     * JUnit makes a new instance for each test, so the sounds and particles recorded here come
     * from one test only.
     */
    private final ServerLevel level = new ServerLevel();
    private final BlockPos cauldron = new BlockPos(0, 0, 2);

    CauldronWashTest() {
        // Only this position holds that block, and the dry case places Blocks.CAULDRON elsewhere
        // to show it washes nothing.
        level.setBlock(cauldron, Blocks.f_152476_.defaultBlockState());
    }

    /** A player in iron armor with dirty boots, holding the stack in the hand. */
    private static Player holding(Level level, InteractionHand hand, ItemStack stack) {
        Player player = playerInIron(level);
        // Boots at 70 give a soap wash something to clean, and a wash of a held piece must leave
        // them at 70.
        DirtinessHelper.setDirtiness(player.m_6844_(EquipmentSlot.FEET), 70);
        player.m_21008_(hand, stack);
        return player;
    }

    private static ItemStack soap() {
        // Three bars, so using one shows as the count going from 3 to 2.
        return new ItemStack(ModItems.SOAP.get(), 3);
    }

    private static PlayerInteractEvent.RightClickBlock use(Player player, InteractionHand hand, BlockPos pos) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        game.forgeBus.post(event);
        return event;
    }

    @Test
    void soapWashesAllWornArmorUsesOneBarAndKeepsNewDirtOffWhileTheCleanEffectLasts() {
        // A 30-tick Clean effect with walking dirt made certain lets the walk below show when the
        // effect ends.
        DirtyClothesConfig.SOAP_CLEAN_BUFF_DURATION_TICKS.set(30);
        DirtyClothesConfig.FEET_WALK_CHANCE.set(1.0);
        Player player = holding(level, InteractionHand.MAIN_HAND, soap());
        // The helmet at 5 shows that even a slightly dirty piece is washed to 0.
        DirtinessHelper.setDirtiness(player.m_6844_(EquipmentSlot.HEAD), 5);

        PlayerInteractEvent.RightClickBlock event = use(player, InteractionHand.MAIN_HAND, cauldron);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        for (ItemStack armor : player.m_6168_()) {
            assertEquals(0, DirtinessHelper.getDirtiness(armor));
        }
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals(30, player.getEffect(ModEffects.CLEAN.get()).getDuration());
        assertEquals(List.of("f_11917_"), level.sounds);
        // A full-armor wash records 12 particles in one entry, twice the 6 of a single piece.
        assertEquals(List.of("f_123769_ x12"), level.particles);

        player.deltaMovement = new Vec3(0.2, 0, 0);
        // Walking dirt lands on the 20th and 40th ticks: at 20 the 30-tick effect is still
        // running, so the boots stay at 0, and by 40 it has ended and they gain 1.
        play(player, 20);
        assertEquals(0, DirtinessHelper.getDirtiness(player.m_6844_(EquipmentSlot.FEET)));
        play(player, 20);
        assertEquals(1, DirtinessHelper.getDirtiness(player.m_6844_(EquipmentSlot.FEET)));
    }

    @Test
    void noCleanEffectWhenItIsDisabledOrLastsNoTime() {
        DirtyClothesConfig.SOAP_CLEAN_BUFF_ENABLED.set(false);
        Player disabled = holding(level, InteractionHand.MAIN_HAND, soap());
        use(disabled, InteractionHand.MAIN_HAND, cauldron);
        DirtyClothesConfig.SOAP_CLEAN_BUFF_ENABLED.set(true);
        DirtyClothesConfig.SOAP_CLEAN_BUFF_DURATION_TICKS.set(0);
        Player noTime = holding(level, InteractionHand.MAIN_HAND, soap());
        use(noTime, InteractionHand.MAIN_HAND, cauldron);

        // Both setups still wash the boots to 0, but neither leaves a Clean effect: one has the
        // effect switched off and the other gives it 0 ticks.
        for (Player player : new Player[] {disabled, noTime}) {
            assertEquals(0, DirtinessHelper.getDirtiness(player.m_6844_(EquipmentSlot.FEET)));
            assertFalse(player.m_21023_(ModEffects.CLEAN.get()));
        }
    }

    @Test
    void aDirtyPieceInTheHandLosesTheWashAmountDownToZero() {
        ItemStack chestplate = iron(EquipmentSlot.CHEST);
        DirtinessHelper.setDirtiness(chestplate, 50);
        Player player = holding(level, InteractionHand.MAIN_HAND, chestplate);

        assertTrue(use(player, InteractionHand.MAIN_HAND, cauldron).isCanceled());
        // One wash takes 34 off: 50 - 34 = 16, and the second wash from 16 stops at 0 rather than
        // going negative.
        assertEquals(16, DirtinessHelper.getDirtiness(chestplate));
        use(player, InteractionHand.MAIN_HAND, cauldron);
        assertEquals(0, DirtinessHelper.getDirtiness(chestplate));
        // Washing a held piece leaves the worn boots alone.
        assertEquals(70, DirtinessHelper.getDirtiness(player.m_6844_(EquipmentSlot.FEET)));
        // Each single-piece wash records its own entry of 6 particles.
        assertEquals(List.of("f_123769_ x6", "f_123769_ x6"), level.particles);
    }

    @Test
    void cleanArmorOtherBlocksAndTheOffHandWashNothing() {
        Player cleanArmor = holding(level, InteractionHand.MAIN_HAND, soap());
        // All the armor is now clean, so the soap has nothing to wash and its count stays at 3.
        DirtinessHelper.setDirtiness(cleanArmor.m_6844_(EquipmentSlot.FEET), 0);
        Player cleanPiece = holding(level, InteractionHand.MAIN_HAND, iron(EquipmentSlot.CHEST));
        Player offHand = holding(level, InteractionHand.OFF_HAND, soap());
        Player emptyCauldron = holding(level, InteractionHand.MAIN_HAND, soap());
        BlockPos dry = new BlockPos(5, 0, 5);
        level.setBlock(dry, Blocks.CAULDRON.defaultBlockState());

        // None of the four clicks is canceled: clean armor, a clean held piece, soap in the off
        // hand and the dry cauldron.
        assertFalse(use(cleanArmor, InteractionHand.MAIN_HAND, cauldron).isCanceled());
        assertFalse(use(cleanPiece, InteractionHand.MAIN_HAND, cauldron).isCanceled());
        assertFalse(use(offHand, InteractionHand.OFF_HAND, cauldron).isCanceled());
        assertFalse(use(emptyCauldron, InteractionHand.MAIN_HAND, dry).isCanceled());
        assertEquals(3, cleanArmor.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertEquals(70, DirtinessHelper.getDirtiness(offHand.m_6844_(EquipmentSlot.FEET)));
        assertEquals(70, DirtinessHelper.getDirtiness(emptyCauldron.m_6844_(EquipmentSlot.FEET)));
        // No wash happened, so no sound was played.
        assertEquals(List.of(), level.sounds);
    }

    @Test
    void theClientSideOnlyCancels() {
        // A level built with true is the client side, where the click is still canceled with
        // SUCCESS but washes nothing and keeps the soap.
        Level client = new Level(true);
        client.setBlock(cauldron, Blocks.f_152476_.defaultBlockState());
        Player player = holding(client, InteractionHand.MAIN_HAND, soap());

        PlayerInteractEvent.RightClickBlock event = use(player, InteractionHand.MAIN_HAND, cauldron);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(70, DirtinessHelper.getDirtiness(player.m_6844_(EquipmentSlot.FEET)));
        assertEquals(3, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }
}
