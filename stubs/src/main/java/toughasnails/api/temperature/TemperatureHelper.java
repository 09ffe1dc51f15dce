// Stand-in for Tough As Nails' TemperatureHelper. The stand-in world is neutral everywhere, so a
// player's temperature is NEUTRAL passed through each registered modifier in turn.
package toughasnails.api.temperature;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class TemperatureHelper {
    private static final List<IPlayerTemperatureModifier> PLAYER_MODIFIERS = new ArrayList<>();

    public static void registerPlayerTemperatureModifier(IPlayerTemperatureModifier modifier) {
        PLAYER_MODIFIERS.add(modifier);
    }

    public static TemperatureLevel getTemperatureForPlayer(Player player) {
        TemperatureLevel level = TemperatureLevel.NEUTRAL;
        for (IPlayerTemperatureModifier modifier : PLAYER_MODIFIERS) {
            level = modifier.modify(player, level);
        }
        return level;
    }
}
