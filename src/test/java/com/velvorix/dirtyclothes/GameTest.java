package com.velvorix.dirtyclothes;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.BeforeEach;

import standin.Launcher;

/**
 * The game the tests play in: the mod loaded once by the stand-in launcher, as a game loads it,
 * and every config value back at its default before each test.
 */
abstract class GameTest {
    /**
     * Loaded once and shared by every test class.
     */
    static final Launcher game = Launcher.get();

    @BeforeEach
    void configDefaults() {
        // Config values are static and tests change them, so each test starts from the defaults.
        DirtyClothesConfig.SPEC.values.forEach(GameTest::reset);
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /** An iron armor piece for the slot. */
    static ItemStack iron(EquipmentSlot slot) {
        // Indexed by slot ordinal: one entry per EquipmentSlot constant, in declaration order.
        int[] defense = {2, 5, 6, 2};
        return new ItemStack(new ArmorItem(slot, defense[slot.ordinal()], 0));
    }

    /** A player standing still on the ground, wearing a full set of iron armor. */
    static Player playerInIron(Level level) {
        Player player = new Player(level);
        // On the ground with no movement, so there is no walking dirt until a test sets
        // deltaMovement or sprinting.
        player.onGround = true;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            player.setItemSlot(slot, iron(slot));
        }
        return player;
    }

    static void play(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            game.tick(player);
        }
    }
}
