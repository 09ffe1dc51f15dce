/*
 * Shows a tabbed, scrollable editor for the mod's Forge config values. rowsFor turns each tab into
 * a list of Row adapters, and each adapter formats one config value and steps it within fixed
 * bounds. Init lays out the tab buttons, the -/+ buttons for visible rows and a Done button, and
 * render draws the text for those same rows. Tab and scroll offset are fixed for each instance, so
 * switching tabs, scrolling or editing replaces the screen with a new instance. viewportBottom and
 * maxScroll are set in init, and render and scrolling read them afterwards.
 */
package com.velvorix.dirtyclothes.client;

import com.velvorix.dirtyclothes.DirtyClothesConfig;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraftforge.common.ForgeConfigSpec;

public class DirtyClothesConfigScreen extends class_437 {

    /**
     * Vertical pitch of every row, and also the number of pixels scrolled per unit of wheel delta.
     */
    private static final int ROW_HEIGHT = 18;
    private static final int VIEWPORT_TOP = 50;
    private static final int BOTTOM_MARGIN = 30;

    /**
     * Screen to return to on close; it is handed to every rebuilt instance so Done still goes back
     * to where the editor was opened.
     */
    private final class_437 parent;
    private final Tab tab;
    /**
     * Requested pixel offset, which may lie outside 0..maxScroll; every use clamps it first.
     */
    private final int scrollOffset;
    /**
     * Set in init from the screen height; they stay zero until init runs.
     */
    private int viewportBottom;
    private int maxScroll;

    public DirtyClothesConfigScreen(class_437 parent) {
        this(parent, Tab.DIRT_GAIN, 0);
    }

    /**
     * Only tab clicks, value edits and scrolling use this, to carry state into the replacement
     * screen.
     */
    private DirtyClothesConfigScreen(class_437 parent, Tab tab, int scrollOffset) {
        super(class_2561.method_43470("Dirty Clothes Config"));
        this.parent = parent;
        this.tab = tab;
        this.scrollOffset = scrollOffset;
    }

    @Override
    protected void method_25426() {
        int tabWidth = 110;
        // Centres the tab strip; for example a width of 854 with four tabs gives 427 - (440 + 10)
        // / 2 = 202.
        int tabsStartX = this.field_22789 / 2 - (tabWidth * Tab.values().length + 10) / 2;
        int i = 0;
        for (Tab candidate : Tab.values()) {
            int x = tabsStartX + i * (tabWidth + 5);
            boolean selected = candidate == this.tab;
            // Selected tab is marked with angle brackets; clicking any tab opens a fresh screen
            // for it with scroll reset to 0.
            this.method_37063(class_4185
                    .method_46430(class_2561.method_43470((selected ? "> " : "") + candidate.label + (selected ? " <" : "")),
                            button -> this.field_22787.method_1507(new DirtyClothesConfigScreen(this.parent, candidate, 0)))
                    .method_46434(x, 24, tabWidth, 20).method_46431());
            i++;
        }

        // Done sits 30 px above the bottom edge, and the scrollable band ends 4 px above Done.
        int doneY = this.field_22790 - BOTTOM_MARGIN;
        this.viewportBottom = doneY - 4;

        List<Row> rows = rowsFor(this.tab);
        int contentHeight = rows.size() * ROW_HEIGHT;
        int viewportHeight = Math.max(0, this.viewportBottom - VIEWPORT_TOP);
        // Example: 10 rows give 180 px of content; with a height of 240, doneY is 210 and
        // viewportBottom is 206, so the band is 156 px and maxScroll is 24.
        this.maxScroll = Math.max(0, contentHeight - viewportHeight);
        // Clamped so a stale offset, for example after the height changes, never pushes rows past
        // either end of the content.
        int clampedScroll = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));

        // Only rows fully inside the viewport get buttons; changing a value rebuilds the screen
        int index = 0;
        for (Row row : rows) {
            // Example: the third row (index 2) at offset 24 lands at 50 + 36 - 24 = 62.
            int rowY = VIEWPORT_TOP + index * ROW_HEIGHT - clampedScroll;
            index++;
            // The same test appears in render, so the buttons and the drawn text always cover the
            // same rows.
            if (rowY < VIEWPORT_TOP || rowY + ROW_HEIGHT > this.viewportBottom) {
                continue;
            }
            int centerX = this.field_22789 / 2;
            this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), button -> {
                row.decrement();
                // Passing clampedScroll keeps the view at the same position after the edit.
                this.field_22787.method_1507(new DirtyClothesConfigScreen(this.parent, this.tab, clampedScroll));
            }).method_46434(centerX + 60, rowY, 18, 18).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), button -> {
                row.increment();
                this.field_22787.method_1507(new DirtyClothesConfigScreen(this.parent, this.tab, clampedScroll));
            }).method_46434(centerX + 140, rowY, 18, 18).method_46431());
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 75, doneY, 150, 20).method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double delta) {
        // When everything fits there is nothing to scroll, so the default handling applies.
        if (this.maxScroll <= 0) {
            return super.method_25401(mouseX, mouseY, delta);
        }
        // Positive delta moves toward offset 0; for example offset 24 with delta 1 becomes 6, and
        // the result is clamped to 0..maxScroll.
        int newOffset = Math.max(0, Math.min(this.scrollOffset - (int) (delta * ROW_HEIGHT), this.maxScroll));
        // A new screen is built only when the offset really changes, so wheel input at either end
        // does nothing and still reports the event handled.
        if (newOffset != this.scrollOffset) {
            this.field_22787.method_1507(new DirtyClothesConfigScreen(this.parent, this.tab, newOffset));
        }
        return true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.method_25420(graphics);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);

        // Confines row text to the band between VIEWPORT_TOP and viewportBottom until the matching
        // call after the loop.
        graphics.method_44379(0, VIEWPORT_TOP, this.field_22789, this.viewportBottom);
        List<Row> rows = rowsFor(this.tab);
        // Repeats init's clamp and row placement so the text lines up with the buttons created
        // there.
        int clampedScroll = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));
        int index = 0;
        for (Row row : rows) {
            int rowY = VIEWPORT_TOP + index * ROW_HEIGHT - clampedScroll;
            index++;
            if (rowY < VIEWPORT_TOP || rowY + ROW_HEIGHT > this.viewportBottom) {
                continue;
            }
            int centerX = this.field_22789 / 2;
            // Label sits left of centre, the current value is centred between the - button
            // (centerX+60) and the + button (centerX+140), and the default sits right of +.
            graphics.method_25303(this.field_22793, row.label(), centerX - 150, rowY + 5, 0xA0A0A0);
            graphics.method_25300(this.field_22793, row.currentText(), centerX + 100, rowY + 5, 0xFFFFFF);
            graphics.method_25303(this.field_22793, "default: " + row.defaultText(), centerX + 168, rowY + 5, 0x707070);
        }
        graphics.method_44380();

        // Called after the band is closed, so the buttons are drawn over the text without being
        // clipped.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    /**
     * Builds a new list on each call; list order sets the row order on screen. The default values
     * given here are only displayed and are never written back.
     */
    private static List<Row> rowsFor(Tab tab) {
        return switch (tab) {
            case DIRT_GAIN -> List.of(
                    doubleRow("Feet walk chance", DirtyClothesConfig.FEET_WALK_CHANCE, 0.05, 0.0, 1.0, 0.2),
                    doubleRow("Legs walk chance", DirtyClothesConfig.LEGS_WALK_CHANCE, 0.05, 0.0, 1.0, 0.12),
                    doubleRow("Mining dirt chance", DirtyClothesConfig.MINING_DIRT_CHANCE, 0.05, 0.0, 1.0, 0.4),
                    intRow("Mining dirtiness amount", DirtyClothesConfig.MINING_DIRTINESS_AMOUNT, 1, 0, 100, 2),
                    intRow("Hurt chest amount", DirtyClothesConfig.HURT_CHEST_AMOUNT, 1, 0, 100, 3),
                    intRow("Hurt head amount", DirtyClothesConfig.HURT_HEAD_AMOUNT, 1, 0, 100, 2),
                    intRow("Attack chest amount", DirtyClothesConfig.ATTACK_CHEST_AMOUNT, 1, 0, 100, 2),
                    intRow("Water rinse amount", DirtyClothesConfig.WATER_RINSE_AMOUNT, 1, 0, 100, 10),
                    intRow("Rain rinse amount", DirtyClothesConfig.RAIN_RINSE_AMOUNT, 1, 0, 100, 10),
                    intRow("Dirt cooldown ticks", DirtyClothesConfig.DIRT_COOLDOWN_TICKS, 5, 1, 1200, 20));
            case ARMOR_PENALTY -> List.of(
                    intRow("Penalty threshold", DirtyClothesConfig.PENALTY_THRESHOLD, 5, 0, 100, 50),
                    doubleRow("Max armor penalty fraction", DirtyClothesConfig.MAX_ARMOR_PENALTY_FRACTION, 0.05, 0.0, 1.0, 0.3),
                    doubleRow("Max toughness penalty fraction", DirtyClothesConfig.MAX_TOUGHNESS_PENALTY_FRACTION, 0.05, 0.0, 1.0, 0.5),
                    intRow("Discomfort threshold", DirtyClothesConfig.DISCOMFORT_THRESHOLD, 5, 0, 100, 80));
            case WASHING -> List.of(
                    intRow("Dirtiness removed per wash", DirtyClothesConfig.DIRTINESS_REMOVED_PER_WASH, 1, 1, 100, 34));
            case COMPATIBILITY -> List.of(
                    boolRow("Show armor tooltip lines", DirtyClothesConfig.SHOW_ARMOR_TOOLTIP_LINES, true));
        };
    }

    /**
     * Both buttons flip the value, so - and + behave the same for booleans.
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

    /**
     * Values are rounded to two decimals before clamping, so repeated steps do not drift; for
     * example 0.1 + 0.05 gives 0.15000000000000002, which is stored as 0.15.
     */
    private static Row doubleRow(String label, ForgeConfigSpec.DoubleValue value, double step, double min, double max, double defaultValue) {
        return new Row() {
            @Override
            public String label() {
                return label;
            }

            @Override
            public String currentText() {
                return String.format("%.2f", value.get());
            }

            @Override
            public String defaultText() {
                return String.format("%.2f", defaultValue);
            }

            @Override
            public void increment() {
                value.set(Math.min(max, Math.round((value.get() + step) * 100d) / 100d));
            }

            @Override
            public void decrement() {
                value.set(Math.max(min, Math.round((value.get() - step) * 100d) / 100d));
            }
        };
    }

    /**
     * Steps are clamped to the bounds; for example 98 with step 5 and max 100 is stored as 100,
     * not 103.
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
     * Adapter that gives the screen one config value's label, current and default text, and the
     * two edit actions.
     */
    private interface Row {
        String label();

        String currentText();

        String defaultText();

        void increment();

        void decrement();
    }

    /**
     * Declaration order sets the order of the tab buttons from left to right, and label is their
     * button text.
     */
    private enum Tab {
        DIRT_GAIN("Dirt Gain"),
        ARMOR_PENALTY("Armor Penalty"),
        WASHING("Washing"),
        COMPATIBILITY("Compatibility");

        final String label;

        Tab(String label) {
            this.label = label;
        }
    }
}
