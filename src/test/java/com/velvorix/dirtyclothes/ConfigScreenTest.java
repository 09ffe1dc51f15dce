/*
 * Works the mod's config screens the way a user would: it presses labelled buttons, scrolls and
 * reads the text each screen draws, then checks that the presses change DirtyClothesConfig values.
 * The Screen overloads follow game.minecraft.screen after the config button on a mod list. The
 * class_437 overloads follow game.client.screen after the mod menu's config entry. A press or a
 * scroll can leave a different screen shown, so each step reads the current screen back before the
 * next one.
 */
package com.velvorix.dirtyclothes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {
    private final Screen modList = new Screen(Component.m_237113_("Mods")) {
    };

    /**
     * Renders into a fresh GuiGraphics and returns the strings it recorded, in drawing order.
     */
    private static List<String> drawn(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    /**
     * True only when the strings appear back to back in that order, so a label, its value and its
     * default must be drawn next to each other.
     */
    private static boolean shows(List<String> drawn, String... sequence) {
        return Collections.indexOfSubList(drawn, List.of(sequence)) >= 0;
    }

    /** Presses the index-th button with the label; the screen then shown is returned. */
    private static Screen press(Screen screen, String label, int index) {
        // Buttons share labels such as + and -, so index picks the nth match in button order, and
        // a missing match throws.
        screen.buttons.stream().filter(b -> b.getMessage().getString().equals(label)).skip(index).findFirst()
                .orElseThrow().onPress();
        return game.minecraft.screen;
    }

    private static class_437 press(class_437 screen, String label, int index) {
        screen.buttons.stream().filter(b -> b.getMessage().getString().equals(label)).skip(index).findFirst()
                .orElseThrow().onPress();
        // Reads game.client.screen instead of game.minecraft.screen because this overload follows
        // the mod menu's screens.
        return game.client.screen;
    }

    @Test
    void theConfigButtonOpensDirtGainEditsTheConfigSwitchesTabsScrollsAndReturns() {
        Screen screen = game.pressConfigButton(modList);
        List<String> drawn = drawn(screen);
        assertTrue(shows(drawn, "Feet walk chance", "0.20", "default: 0.20"));
        // The chosen tab is drawn between > and <, and the tab row is followed directly by -.
        assertTrue(shows(drawn, "> Dirt Gain <", "Armor Penalty", "Washing", "Wetness", "Compatibility", "-"));

        // The first + belongs to the feet walk chance row and adds 0.05, taking 0.20 to 0.25.
        screen = press(screen, "+", 0);
        assertEquals(0.25, DirtyClothesConfig.FEET_WALK_CHANCE.get());
        assertTrue(shows(drawn(screen), "Feet walk chance", "0.25", "default: 0.20"));

        // Scrolling down returns true and shows a new screen, so the shown screen is read again,
        // and its first row is now Legs walk chance.
        assertTrue(screen.m_6050_(0, 0, -1));
        screen = game.minecraft.screen;
        assertEquals("Legs walk chance", drawn(screen).get(1));

        screen = press(screen, "Washing", 0);
        assertTrue(shows(drawn(screen), "> Washing <"));
        // On the Washing tab scrolling down does nothing: it returns false and the same screen
        // stays shown.
        assertFalse(screen.m_6050_(0, 0, -1));
        assertSame(screen, game.minecraft.screen);

        press(screen, "Done", 0);
        assertSame(modList, game.minecraft.screen);
    }

    @Test
    void booleanRowsToggleAndNumberRowsStopAtTheirLimits() {
        DirtyClothesConfig.FEET_WALK_CHANCE.set(0.98);
        Screen screen = press(game.pressConfigButton(modList), "+", 0);
        // 0.98 + 0.05 would be 1.03, but the value stops at 1.0.
        assertEquals(1.0, DirtyClothesConfig.FEET_WALK_CHANCE.get());

        screen = press(screen, "Compatibility", 0);
        screen = press(screen, "-", 0);
        assertFalse(DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.get());
        // Both - and + flip the tooltip lines setting here, from its default true to false and
        // back.
        screen = press(screen, "+", 0);
        assertTrue(DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.get());
        for (int i = 0; i < 3; i++) {
            screen = press(screen, "+", 2);
        }
        assertEquals(4, DirtyClothesConfig.TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS.get());
        // Three presses end at 4, and four presses from 4 would reach 0, so ending at 1 shows the
        // lower limit.
        for (int i = 0; i < 4; i++) {
            screen = press(screen, "-", 2);
        }
        assertEquals(1, DirtyClothesConfig.TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS.get());
    }

    @Test
    void modMenusScreenHasFourTabsAndEditsTheSameConfig() {
        class_437 modMenu = new class_437(class_2561.method_43470("Mods")) {
        };
        class_437 screen = game.pressModMenuConfig(modMenu);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // The mod menu's tab row has no Wetness tab between Washing and Compatibility.
        assertTrue(shows(context.drawn, "> Dirt Gain <", "Armor Penalty", "Washing", "Compatibility", "-"));
        assertTrue(shows(context.drawn, "Water rinse amount", "10", "default: 10"));

        screen = press(screen, "+", 0);
        assertEquals(0.25, DirtyClothesConfig.FEET_WALK_CHANCE.get());
        assertTrue(screen.method_25401(0, 0, -1));
        screen = press(game.client.screen, "Compatibility", 0);
        // This + turns the tooltip lines setting off from its default true, so a boolean row
        // toggles whichever button is pressed.
        screen = press(screen, "+", 0);
        assertFalse(DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES.get());
        press(screen, "Done", 0);
        assertSame(modMenu, game.client.screen);
    }
}
