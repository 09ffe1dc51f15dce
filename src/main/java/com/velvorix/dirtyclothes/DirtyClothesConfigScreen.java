/*
 * Provides an in-game editor for the DirtyClothesConfig values, split into five tabs of rows, each
 * with - and + buttons. Layout and each frame's drawing both rebuild the current tab's rows from
 * rowsFor. They space the rows ROW_HEIGHT apart inside a viewport that starts at VIEWPORT_TOP and
 * ends just above the Done button, and handle only rows that fit completely. A row button changes
 * the value through its Row, then swaps in a fresh instance on the same tab and offset so the text
 * shows the new value. Done hands control back to the parent screen.
 */
package com.velvorix.dirtyclothes;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

// Tabs and scrolling are handled by reopening this same screen class with a different tab / scroll offset.
public class DirtyClothesConfigScreen extends Screen {

    /**
     * The row pitch is also the scroll step: one wheel amount of 1.0 moves the offset by 18
     * pixels.
     */
    private static final int ROW_HEIGHT = 18;
    /**
     * Rows start at y 50, below the title drawn at y 8 and the 20-tall tab buttons placed at y 24,
     * which end at 44.
     */
    private static final int VIEWPORT_TOP = 50;
    /**
     * Distance from f_96544_ up to the Done button; the viewport ends 4 pixels above that button.
     */
    private static final int BOTTOM_MARGIN = 30;

    private final Screen parent;
    private final Tab tab;
    /**
     * Final because a new offset means a new screen instance. It can exceed maxScroll, so it is
     * clamped wherever it is used.
     */
    private final int scrollOffset;
    /**
     * viewportBottom and maxScroll are set only by m_7856_, and both the scroll handler and
     * m_88315_ depend on those values being in place.
     */
    private int viewportBottom;
    private int maxScroll;

    /**
     * Entry point: opens on the Dirt Gain tab, scrolled to the top.
     */
    public DirtyClothesConfigScreen(Screen parent) {
        this(parent, Tab.DIRT_GAIN, 0);
    }

    /**
     * Used for every reopening with a chosen tab and offset, carrying the original parent along.
     */
    private DirtyClothesConfigScreen(Screen parent, Tab tab, int scrollOffset) {
        super(Component.m_237113_("Dirty Clothes Config"));
        this.parent = parent;
        this.tab = tab;
        this.scrollOffset = scrollOffset;
    }

    @Override
    protected void m_7856_() {
        int tabWidth = 110;
        // With five tabs the group starts (110 * 5 + 10) / 2 = 280 to the left of f_96543_ / 2,
        // and each further tab sits 115 to the right (its width plus a gap of 5).
        int tabsStartX = this.f_96543_ / 2 - (tabWidth * Tab.values().length + 10) / 2;
        int i = 0;
        for (Tab t : Tab.values()) {
            int x = tabsStartX + i * (tabWidth + 5);
            boolean isActive = t == tab;
            // Prefix/suffix marks the active tab
            String labelText = (isActive ? "> " : "") + t.label + (isActive ? " <" : "");
            // The new screen opens scrolled to the top.
            this.m_142416_(Button.m_253074_(
                    Component.m_237113_(labelText),
                    button -> this.f_96541_.m_91152_(new DirtyClothesConfigScreen(this.parent, t, 0))
            ).m_252987_(x, 24, tabWidth, 20).m_253136_());
            i++;
        }

        // Example: with f_96544_ at 240, Done sits at y 210 and the viewport bottom at 206.
        int doneY = this.f_96544_ - BOTTOM_MARGIN;
        this.viewportBottom = doneY - 4;

        // Content scrolls inside a fixed viewport above the Done button; only rows fully inside the viewport get buttons.
        List<Row> rows = rowsFor(this.tab);
        // Example: Dirt Gain has 13 rows, so its content is 234 tall; a viewport of 206 - 50 = 156
        // leaves a maxScroll of 78. A tab whose rows fit gets a maxScroll of 0.
        int contentHeight = rows.size() * ROW_HEIGHT;
        int viewportHeight = Math.max(0, this.viewportBottom - VIEWPORT_TOP);
        this.maxScroll = Math.max(0, contentHeight - viewportHeight);
        // The offset passed to the constructor is never checked, so it is pulled into 0..maxScroll
        // here before any row is placed.
        int clampedScroll = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));

        int index = 0;
        for (final Row row : rows) {
            // Rows shift upward by the offset. At offset 78, row 0 lands at -28 and is skipped,
            // while row 5 lands at 50 + 90 - 78 = 62.
            final int rowY = VIEWPORT_TOP + index * ROW_HEIGHT - clampedScroll;
            index++;
            // Partly visible rows get no buttons at all, so no row button can overlap the tabs or
            // the Done button.
            if (rowY < VIEWPORT_TOP || rowY + ROW_HEIGHT > this.viewportBottom) {
                continue;
            }
            int centerX = this.f_96543_ / 2;
            // Both handlers reopen at clampedScroll rather than scrollOffset, so the list stays
            // where it was drawn even if the stored offset was out of range.
            this.m_142416_(Button.m_253074_(Component.m_237113_("-"), button -> {
                row.decrement();
                this.f_96541_.m_91152_(new DirtyClothesConfigScreen(this.parent, this.tab, clampedScroll));
            }).m_252987_(centerX + 60, rowY, 18, 18).m_253136_());
            // The 18-square buttons sit at centerX + 60 and centerX + 140; m_88315_ draws the
            // current value between them.
            this.m_142416_(Button.m_253074_(Component.m_237113_("+"), button -> {
                row.increment();
                this.f_96541_.m_91152_(new DirtyClothesConfigScreen(this.parent, this.tab, clampedScroll));
            }).m_252987_(centerX + 140, rowY, 18, 18).m_253136_());
        }

        // Done calls m_7379_, the same method that switches back to parent.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Done"), button -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 75, doneY, 150, 20).m_253136_());
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scroll) {
        // When the content already fits there is nothing to scroll, so the event goes to the base
        // class.
        if (this.maxScroll <= 0) {
            return super.m_6050_(mouseX, mouseY, scroll);
        }
        // A positive amount moves back toward offset 0: an amount of 1.0 subtracts 18. The cast
        // truncates, so 0.5 subtracts 9 and anything below 1/18 subtracts nothing. The result is
        // clamped to 0..maxScroll.
        int newScroll = Math.max(0, Math.min(this.scrollOffset - (int) (scroll * ROW_HEIGHT), this.maxScroll));
        // The screen is reopened only when the offset really changes, so scrolling at either end
        // does nothing; the event is still reported as handled.
        if (newScroll != this.scrollOffset) {
            this.f_96541_.m_91152_(new DirtyClothesConfigScreen(this.parent, this.tab, newScroll));
        }
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
        // Clip row text to the viewport
        graphics.m_280588_(0, VIEWPORT_TOP, this.f_96543_, this.viewportBottom);
        // The rows and the clamped offset repeat the layout math exactly, so the text lines up
        // with the buttons placed in m_7856_.
        List<Row> rows = rowsFor(this.tab);
        int clampedScroll = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));
        int index = 0;
        for (Row row : rows) {
            int rowY = VIEWPORT_TOP + index * ROW_HEIGHT - clampedScroll;
            index++;
            if (rowY < VIEWPORT_TOP || rowY + ROW_HEIGHT > this.viewportBottom) {
                continue;
            }
            int centerX = this.f_96543_ / 2;
            // The label sits at centerX - 150, left of the buttons. The default text starts at
            // centerX + 168, just past the + button's right edge at 140 + 18 = 158.
            graphics.m_280488_(this.f_96547_, row.label(), centerX - 150, rowY + 5, 0xA0A0A0);
            graphics.m_280137_(this.f_96547_, row.currentText(), centerX + 100, rowY + 5, 0xFFFFFF);
            graphics.m_280488_(this.f_96547_, "default: " + row.defaultText(), centerX + 168, rowY + 5, 0x707070);
        }
        // Paired with the viewport clip above and called before super, so what super draws is
        // outside that clip.
        graphics.m_280618_();
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Every reopened instance passes the same parent along, so this always returns to the
        // screen that first opened the editor.
        this.f_96541_.m_91152_(this.parent);
    }

    /**
     * Declaration order sets both the order of the tab buttons and their x positions.
     */
    private enum Tab {
        DIRT_GAIN("Dirt Gain"),
        ARMOR_PENALTY("Armor Penalty"),
        WASHING("Washing"),
        WETNESS("Wetness"),
        COMPATIBILITY("Compatibility");

        final String label;

        Tab(String label) {
            this.label = label;
        }
    }

    /**
     * One editable setting as shown in a row: the + button calls increment and the - button calls
     * decrement.
     */
    private interface Row {
        String label();
        String currentText();
        String defaultText();
        void increment();
        void decrement();
    }

    /**
     * Builds new Row objects on every call, at layout and on every frame, and list order is
     * on-screen order. The steps, bounds and defaults here repeat what DirtyClothesConfig
     * declares, so each must be updated alongside it.
     */
    private static List<Row> rowsFor(Tab tab) {
        return switch (tab) {
            case DIRT_GAIN -> List.of(
                    doubleRow("Feet walk chance", DirtyClothesConfig.FEET_WALK_CHANCE, 0.05, 0.0, 1.0, 0.20),
                    doubleRow("Legs walk chance", DirtyClothesConfig.LEGS_WALK_CHANCE, 0.05, 0.0, 1.0, 0.12),
                    doubleRow("Mining dirt chance", DirtyClothesConfig.MINING_DIRT_CHANCE, 0.05, 0.0, 1.0, 0.40),
                    intRow("Mining dirtiness amount", DirtyClothesConfig.MINING_DIRTINESS_AMOUNT, 1, 0, 100, 2),
                    doubleRow("Helmet hurt dirt chance", DirtyClothesConfig.HELMET_HURT_DIRT_CHANCE, 0.05, 0.0, 1.0, 0.50),
                    doubleRow("Chest hurt dirt chance", DirtyClothesConfig.CHEST_HURT_DIRT_CHANCE, 0.05, 0.0, 1.0, 0.50),
                    intRow("Hurt chest amount", DirtyClothesConfig.HURT_CHEST_AMOUNT, 1, 0, 100, 3),
                    intRow("Hurt head amount", DirtyClothesConfig.HURT_HEAD_AMOUNT, 1, 0, 100, 2),
                    intRow("Attack chest amount", DirtyClothesConfig.ATTACK_CHEST_AMOUNT, 1, 0, 100, 2),
                    intRow("Water rinse amount", DirtyClothesConfig.WATER_RINSE_AMOUNT, 1, 0, 100, 10),
                    intRow("Rain rinse amount", DirtyClothesConfig.RAIN_RINSE_AMOUNT, 1, 0, 100, 10),
                    intRow("Rinse cooldown ticks", DirtyClothesConfig.RINSE_COOLDOWN_TICKS, 20, 1, 1200, 60),
                    intRow("Dirt cooldown ticks", DirtyClothesConfig.DIRT_COOLDOWN_TICKS, 5, 1, 1200, 20)
            );
            case ARMOR_PENALTY -> List.of(
                    intRow("Penalty threshold", DirtyClothesConfig.PENALTY_THRESHOLD, 5, 0, 100, 50),
                    doubleRow("Max armor penalty fraction", DirtyClothesConfig.MAX_ARMOR_PENALTY_FRACTION, 0.05, 0.0, 1.0, 0.30),
                    doubleRow("Max toughness penalty fraction", DirtyClothesConfig.MAX_TOUGHNESS_PENALTY_FRACTION, 0.05, 0.0, 1.0, 0.50),
                    intRow("Discomfort threshold", DirtyClothesConfig.DISCOMFORT_THRESHOLD, 5, 0, 100, 80)
            );
            case WASHING -> List.of(
                    intRow("Dirtiness removed per wash", DirtyClothesConfig.DIRTINESS_REMOVED_PER_WASH, 1, 1, 100, 34),
                    boolRow("Soap clean buff enabled", DirtyClothesConfig.SOAP_CLEAN_BUFF_ENABLED, true),
                    intRow("Soap clean buff duration (ticks)", DirtyClothesConfig.SOAP_CLEAN_BUFF_DURATION_TICKS, 20 * 60, 0, 20 * 60 * 60 * 10, 12000)
            );
            case WETNESS -> List.of(
                    intRow("Wetness gain amount", DirtyClothesConfig.WETNESS_GAIN_AMOUNT, 5, 0, 100, 40),
                    intRow("Wetness dry cooldown ticks", DirtyClothesConfig.WETNESS_DRY_COOLDOWN_TICKS, 20, 1, 6000, 60),
                    intRow("Wetness dry amount", DirtyClothesConfig.WETNESS_DRY_AMOUNT, 1, 0, 100, 15),
                    intRow("Heat source radius", DirtyClothesConfig.WETNESS_HEAT_SOURCE_RADIUS, 1, 0, 10, 3),
                    doubleRow("Heat source dry multiplier", DirtyClothesConfig.WETNESS_HEAT_SOURCE_DRY_MULTIPLIER, 0.5, 1.0, 10.0, 3.0),
                    intRow("Wet threshold", DirtyClothesConfig.WET_THRESHOLD, 5, 0, 100, 40)
            );
            case COMPATIBILITY -> List.of(
                    boolRow("Show armor tooltip lines", DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES, true),
                    boolRow("Tough As Nails integration", DirtyClothesConfig.TOUGH_AS_NAILS_INTEGRATION, true),
                    intRow("TAN max temperature levels", DirtyClothesConfig.TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS, 1, 1, 4, 2)
            );
        };
    }

    /**
     * Each click moves the value by step and clamps it to min/max. For example, rinse cooldown
     * (step 20, min 1) goes from 1 to 21 on +, and from 20 to max(1, 0) = 1 on -.
     */
    private static Row intRow(String label, ForgeConfigSpec.IntValue value, int step, int min, int max, int defaultValue) {
        return new Row() {
            @Override
            public String label() {
                return label;
            }

            @Override
            public String currentText() {
                return String.valueOf(value.get());
            }

            @Override
            public String defaultText() {
                // The default is only the literal passed in and is shown as text; nothing resets
                // the value to it.
                return String.valueOf(defaultValue);
            }

            @Override
            public void increment() {
                value.set(Math.min(max, value.get() + step));
            }

            @Override
            public void decrement() {
                value.set(Math.max(min, value.get() - step));
            }
        };
    }

    /**
     * Steps do not apply to a flag: both + and - flip the current value.
     */
    private static Row boolRow(String label, ForgeConfigSpec.BooleanValue value, boolean defaultValue) {
        return new Row() {
            @Override
            public String label() {
                return label;
            }

            @Override
            public String currentText() {
                return String.valueOf(value.get());
            }

            @Override
            public String defaultText() {
                return String.valueOf(defaultValue);
            }

            @Override
            public void increment() {
                value.set(!value.get());
            }

            @Override
            public void decrement() {
                value.set(!value.get());
            }
        };
    }

    private static Row doubleRow(String label, ForgeConfigSpec.DoubleValue value, double step, double min, double max, double defaultValue) {
        return new Row() {
            @Override
            public String label() {
                return label;
            }

            @Override
            public String currentText() {
                // Two decimals match the rounding applied by increment and decrement.
                return String.format("%.2f", value.get());
            }

            @Override
            public String defaultText() {
                return String.format("%.2f", defaultValue);
            }

            @Override
            public void increment() {
                // Steps such as 0.05 are not exact in binary, so a sum can land slightly off, like
                // 0.30000000000000004. Multiplying by 100, rounding and dividing snaps it back to
                // 0.3 before clamping. A value with more decimals set elsewhere is also snapped to
                // hundredths on its first click.
                value.set(Math.min(max, Math.round((value.get() + step) * 100.0) / 100.0));
            }

            @Override
            public void decrement() {
                // The same snapping applies here. For example, the heat multiplier at 1.0 with
                // step 0.5 gives max(1.0, 0.5) = 1.0, so - at the minimum leaves it unchanged.
                value.set(Math.max(min, Math.round((value.get() - step) * 100.0) / 100.0));
            }
        };
    }
}
