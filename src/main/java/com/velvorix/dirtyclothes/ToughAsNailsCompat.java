/*
 * Makes wet armour lower a player's Tough As Nails temperature, without a compile-time dependency
 * on that mod. tryRegister checks the config, finds the needed types by name, and builds a proxy
 * whose modify call lowers the incoming level by one step per wet armour piece, up to a configured
 * cap. It then hands the proxy to the helper's registration method. A missing class ends the
 * attempt quietly, and any other failure is logged.
 */
package com.velvorix.dirtyclothes;

import com.mojang.logging.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * Integration with Tough As Nails: wet clothing lowers the player's body temperature.
 * Implemented via reflection so this mod runs fine even when Tough As Nails is absent.
 * <p>
 * Uses a dynamic proxy to implement {@code IPlayerTemperatureModifier}, which avoids
 * referencing any TAN-only classes during compilation or class loading.
 */
public final class ToughAsNailsCompat {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * One value covers every call, whichever player it is for. It is used only so the info log
     * fires when the count differs from the previous call, not on every call.
     */
    private static volatile int lastWetPieceCount = 0;

    private ToughAsNailsCompat() {
    }

    public static void tryRegister() {
        // With the integration off, nothing is looked up and no modifier is registered.
        if (!DirtyClothesConfig.TOUGH_AS_NAILS_INTEGRATION.get()) return;
        try {
            Class<?> helperClass = Class.forName("toughasnails.api.temperature.TemperatureHelper");
            Class<?> modifierInterface = Class.forName("toughasnails.api.temperature.IPlayerTemperatureModifier");
            Class<?> levelClass = Class.forName("toughasnails.api.temperature.TemperatureLevel");
            // decrement(int) is resolved once here, and every later modify call reuses it.
            Method decrement = levelClass.getMethod("decrement", int.class);

            // Proxy sends every interface call and the Object methods toString, hashCode and
            // equals through this handler. Any method not listed below returns null.
            InvocationHandler handler = (proxy, method, args) -> {
                switch (method.getName()) {
                    case "modify" -> {
                        Player player = (Player) args[0];
                        Object currentLevel = args[1];
                        try {
                            // The count is capped by config: with 3 wet pieces and a maximum of 2,
                            // the level is decremented by 2.
                            int wetPieces = Math.min(countWetArmorPieces(player), DirtyClothesConfig.TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS.get());
                            if (wetPieces != lastWetPieceCount) {
                                lastWetPieceCount = wetPieces;
                                Object result = wetPieces > 0 ? decrement.invoke(currentLevel, wetPieces) : currentLevel;
                                LOGGER.info("[dirtyclothes] Tough As Nails: {} wet armor piece(s) - temperature {} -> {}", wetPieces, currentLevel, result);
                            }
                            // Zero wet pieces returns the incoming level untouched, so dry armour
                            // has no effect.
                            return wetPieces > 0 ? decrement.invoke(currentLevel, wetPieces) : currentLevel;
                        } catch (Throwable t) {
                            // Any failure, including a bad cast or a reflective error, leaves the
                            // temperature as it was passed in.
                            LOGGER.warn("[dirtyclothes] Tough As Nails temperature modifier failed, leaving temperature unchanged", t);
                            return currentLevel;
                        }
                    }
                    case "toString" -> { return "DirtyClothesWetnessTemperatureModifier"; }
                    // Identity-based hashCode and equals keep the proxy consistent if the
                    // receiving side stores or compares modifiers.
                    case "hashCode" -> { return System.identityHashCode(proxy); }
                    case "equals" -> { return proxy == args[0]; }
                }
                return null;
            };

            // The interface's own class loader is used so the generated proxy class can see the
            // Tough As Nails type.
            Object proxyModifier = Proxy.newProxyInstance(
                    modifierInterface.getClassLoader(),
                    new Class<?>[]{modifierInterface},
                    handler
            );

            Method register = helperClass.getMethod("registerPlayerTemperatureModifier", modifierInterface);
            // The receiver is null because the method is invoked as a static method.
            register.invoke(null, proxyModifier);
            LOGGER.info("[dirtyclothes] Registered Tough As Nails temperature modifier - wet armor will lower temperature.");
        } catch (ClassNotFoundException ignored) {
            // Tough As Nails not installed.
        } catch (Throwable t) {
            LOGGER.warn("[dirtyclothes] Tough As Nails integration failed to register", t);
        }
    }

    /**
     * Counts stacks from player.m_6168_() whose wetness meets the configured threshold. Stacks
     * with no wetness read as 0, so they count only when the threshold is 0 or less.
     */
    private static int countWetArmorPieces(Player player) {
        int threshold = DirtyClothesConfig.WET_THRESHOLD.get();
        int count = 0;
        for (ItemStack stack : player.m_6168_()) {
            if (WetnessHelper.getWetness(stack) >= threshold) {
                count++;
            }
        }
        return count;
    }
}
