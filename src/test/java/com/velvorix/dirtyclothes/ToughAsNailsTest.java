/*
 * Checks how wet armor lowers the Tough As Nails temperature reading for a player in iron armor on
 * a server level. It also checks that load completion with the integration switched off adds no
 * second modifier.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

import org.junit.jupiter.api.Test;

import toughasnails.api.temperature.TemperatureHelper;
import toughasnails.api.temperature.TemperatureLevel;

class ToughAsNailsTest extends GameTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own player and wetness does
     * not carry over.
     */
    private final Player player = playerInIron(new ServerLevel());

    private void wet(EquipmentSlot slot) {
        // At 40 a piece counts as wet, while the helmet set to 39 in the first test does not.
        WetnessHelper.setWetness(player.m_6844_(slot), 40);
    }

    @Test
    void eachWetPieceMakesThePlayerOneLevelColderUpToTheCap() {
        assertEquals(TemperatureLevel.NEUTRAL, TemperatureHelper.getTemperatureForPlayer(player));
        WetnessHelper.setWetness(player.m_6844_(EquipmentSlot.HEAD), 39);
        wet(EquipmentSlot.FEET);
        // One wet piece lowers NEUTRAL by one level to COLD.
        assertEquals(TemperatureLevel.COLD, TemperatureHelper.getTemperatureForPlayer(player));
        wet(EquipmentSlot.LEGS);
        wet(EquipmentSlot.CHEST);
        // Three wet pieces read ICY under the default cap, and with the cap set to 1 the same
        // three pieces give only COLD.
        assertEquals(TemperatureLevel.ICY, TemperatureHelper.getTemperatureForPlayer(player));
        DirtyClothesConfig.TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS.set(1);
        assertEquals(TemperatureLevel.COLD, TemperatureHelper.getTemperatureForPlayer(player));
    }

    @Test
    void withTheIntegrationOffLoadCompletionRegistersNoModifier() {
        DirtyClothesConfig.TOUGH_AS_NAILS_INTEGRATION.set(false);
        // Posting the event again makes load completion happen a second time, now with the
        // integration switched off.
        game.modBus.post(new FMLLoadCompleteEvent());
        wet(EquipmentSlot.FEET);
        // Only the modifier registered when the game loaded lowers it; a second would make it ICY.
        assertEquals(TemperatureLevel.COLD, TemperatureHelper.getTemperatureForPlayer(player));
    }
}
