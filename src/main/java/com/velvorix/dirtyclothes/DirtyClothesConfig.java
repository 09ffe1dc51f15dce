/*
 * Declares every tunable value of the dirty-clothes mechanics as a Forge config entry and
 * assembles them into one ForgeConfigSpec. The static initializer runs once, when the class loads.
 * It assigns each public final handle while the builder walks five sections (dirtGain,
 * armorPenalty, washing, wetness, compatibility) in push/pop pairs, and builds SPEC last.
 * DirtyClothesConfigScreen reads and changes these handles through get() and set(). That screen
 * repeats the ranges and defaults declared here as literal numbers, so any change to a range or
 * default here needs the same change there.
 */
package com.velvorix.dirtyclothes;

import net.minecraftforge.common.ForgeConfigSpec;

public class DirtyClothesConfig {

    /**
     * Assigned last in the static block, after every entry below has been defined on the builder,
     * so the built spec contains all of them.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Walking chances are per-second probabilities in 0.0 to 1.0. At the default 0.20, one roll
     * per second averages one dirtiness point every five seconds on the ground; the leggings
     * default of 0.12 averages about one every 8.3 seconds.
     */
    public static final ForgeConfigSpec.DoubleValue FEET_WALK_CHANCE;
    public static final ForgeConfigSpec.DoubleValue LEGS_WALK_CHANCE;
    public static final ForgeConfigSpec.DoubleValue MINING_DIRT_CHANCE;
    /**
     * The integer amounts in this group are capped at 100, the top of the 0-100 dirtiness scale
     * that the thresholds further down use, so no single event's amount exceeds the whole scale.
     */
    public static final ForgeConfigSpec.IntValue MINING_DIRTINESS_AMOUNT;
    /**
     * Helmet and chestplate chances are separate entries so each piece rolls on its own. At 0.5
     * each, a hit dirties both a quarter of the time, exactly one half the time, and neither a
     * quarter of the time.
     */
    public static final ForgeConfigSpec.DoubleValue HELMET_HURT_DIRT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CHEST_HURT_DIRT_CHANCE;
    public static final ForgeConfigSpec.IntValue HURT_CHEST_AMOUNT;
    public static final ForgeConfigSpec.IntValue HURT_HEAD_AMOUNT;
    public static final ForgeConfigSpec.IntValue ATTACK_CHEST_AMOUNT;
    public static final ForgeConfigSpec.IntValue WATER_RINSE_AMOUNT;
    public static final ForgeConfigSpec.IntValue RAIN_RINSE_AMOUNT;
    /**
     * Both cooldowns have a floor of 1 tick, so a zero cooldown cannot be configured; the ceiling
     * of 1200 ticks is 60 seconds at 20 ticks per second.
     */
    public static final ForgeConfigSpec.IntValue RINSE_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.IntValue DIRT_COOLDOWN_TICKS;

    /**
     * The penalty and discomfort thresholds share the 0-100 dirtiness scale of the gain amounts
     * above. At defaults the penalty starts above 50 and discomfort at 80, so discomfort begins
     * only once the penalty already applies.
     */
    public static final ForgeConfigSpec.IntValue PENALTY_THRESHOLD;
    /**
     * The fractions apply to each piece's own value, so the loss scales with the armor: at 0.30, a
     * piece worth 8 Armor loses at most 2.4 of it at 100 dirtiness.
     */
    public static final ForgeConfigSpec.DoubleValue MAX_ARMOR_PENALTY_FRACTION;
    public static final ForgeConfigSpec.DoubleValue MAX_TOUGHNESS_PENALTY_FRACTION;
    public static final ForgeConfigSpec.IntValue DISCOMFORT_THRESHOLD;

    /**
     * The floor of 1 keeps a wash click from removing nothing. At the default 34, three clicks
     * remove 102, which covers a piece at the top of the 0-100 scale.
     */
    public static final ForgeConfigSpec.IntValue DIRTINESS_REMOVED_PER_WASH;
    public static final ForgeConfigSpec.IntValue SOAP_CLEAN_BUFF_DURATION_TICKS;
    public static final ForgeConfigSpec.BooleanValue SOAP_CLEAN_BUFF_ENABLED;

    /**
     * Wetness uses its own 0-100 scale, kept apart from dirtiness; gain and drying run on separate
     * cadences.
     */
    public static final ForgeConfigSpec.IntValue WETNESS_GAIN_AMOUNT;
    public static final ForgeConfigSpec.IntValue WETNESS_DRY_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.IntValue WETNESS_DRY_AMOUNT;
    public static final ForgeConfigSpec.IntValue WETNESS_HEAT_SOURCE_RADIUS;
    public static final ForgeConfigSpec.DoubleValue WETNESS_HEAT_SOURCE_DRY_MULTIPLIER;
    public static final ForgeConfigSpec.IntValue WET_THRESHOLD;

    public static final ForgeConfigSpec.BooleanValue SHOW_ARMOR_TOOLTIP_LINES;

    public static final ForgeConfigSpec.BooleanValue TOUGH_AS_NAILS_INTEGRATION;
    public static final ForgeConfigSpec.IntValue TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS;

    static {
        // One builder carries all sections. Each push opens a named section, and entries defined
        // before the matching pop land inside it, so every push below is balanced by a pop before
        // build.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.push("dirtGain");

        FEET_WALK_CHANCE = builder
            .comment("Chance per second that boots gain 1 dirtiness while walking/sprinting on the ground.")
            .defineInRange("feetWalkChance", 0.20, 0.0, 1.0);

        LEGS_WALK_CHANCE = builder
            .comment("Chance per second that leggings gain 1 dirtiness while walking/sprinting on the ground.")
            .defineInRange("legsWalkChance", 0.12, 0.0, 1.0);

        MINING_DIRT_CHANCE = builder
            .comment("Chance that breaking a block adds dirt to boots/leggings (subject to the mining cooldown).")
            .defineInRange("miningDirtChance", 0.40, 0.0, 1.0);

        MINING_DIRTINESS_AMOUNT = builder
            .comment("Dirtiness added to boots and to leggings each time mining dirt is rolled.")
            .defineInRange("miningDirtinessAmount", 2, 0, 100);

        HELMET_HURT_DIRT_CHANCE = builder
            .comment("Chance that taking melee damage adds dirt to the helmet, rolled independently from the "
                + "chestplate's own chance below - so a hit doesn't always dirty both (or neither) at once. "
                + "Subject to the hurt cooldown. 1.0 = always. Tune separately from chestHurtDirtChance if you want "
                + "the helmet to get dirty more/less often than the chestplate.")
            .defineInRange("helmetHurtDirtChance", 0.5, 0.0, 1.0);

        CHEST_HURT_DIRT_CHANCE = builder
            .comment("Chance that taking melee damage adds dirt to the chestplate, rolled independently from the "
                + "helmet's own chance above - so a hit doesn't always dirty both (or neither) at once. Subject to the "
                + "hurt cooldown. 1.0 = always.")
            .defineInRange("chestHurtDirtChance", 0.5, 0.0, 1.0);

        HURT_CHEST_AMOUNT = builder
            .comment("Dirtiness added to the chestplate when the player takes melee damage (and chestHurtDirtChance rolls a hit).")
            .defineInRange("hurtChestAmount", 3, 0, 100);

        HURT_HEAD_AMOUNT = builder
            .comment("Dirtiness added to the helmet when the player takes melee damage (and helmetHurtDirtChance rolls a hit).")
            .defineInRange("hurtHeadAmount", 2, 0, 100);

        ATTACK_CHEST_AMOUNT = builder
            .comment("Dirtiness added to the chestplate when the player deals melee damage.")
            .defineInRange("attackChestAmount", 2, 0, 100);

        WATER_RINSE_AMOUNT = builder
            .comment("Dirtiness removed per rinse tick, per armor piece, while wading or swimming in natural water.")
            .defineInRange("waterRinseAmount", 10, 0, 100);

        RAIN_RINSE_AMOUNT = builder
            .comment("Dirtiness removed per rinse tick, per armor piece, while standing in rain under open sky.")
            .defineInRange("rainRinseAmount", 10, 0, 100);

        // The floor of 1 and the ceiling of 1200 mean rinsing happens at most every tick and at
        // least once a minute while in water or rain.
        RINSE_COOLDOWN_TICKS = builder
            .comment("Ticks between water/rain rinse applications (20 ticks = 1 second). Separate from "
                + "dirtCooldownTicks below so rinsing can be paced independently of mining/combat dirt gain.")
            .defineInRange("rinseCooldownTicks", 60, 1, 1200);

        DIRT_COOLDOWN_TICKS = builder
            .comment("Minimum ticks between mining/hurt/attack dirt gains per player (20 ticks = 1 second).")
            .defineInRange("dirtCooldownTicks", 20, 1, 1200);

        builder.pop();

        builder.push("armorPenalty");

        PENALTY_THRESHOLD = builder
            .comment("Dirtiness (0-100) that must be EXCEEDED before any Armor/Toughness penalty applies - only "
                + "the tooltip shows the buildup below this. 0 = penalize starting from any dirt at all (NOT the "
                + "same as disabling the penalty - use maxArmorPenaltyFraction/maxToughnessPenaltyFraction = 0 for that).")
            .defineInRange("penaltyThreshold", 50, 0, 100);

        MAX_ARMOR_PENALTY_FRACTION = builder
            .comment("Max fraction of a piece's own Armor value lost at 100% dirty (e.g. 0.3 = up to -30%).")
            .defineInRange("maxArmorPenaltyFraction", 0.30, 0.0, 1.0);

        MAX_TOUGHNESS_PENALTY_FRACTION = builder
            .comment("Max fraction of a piece's own Armor Toughness lost at 100% dirty (e.g. 0.5 = up to -50%).")
            .defineInRange("maxToughnessPenaltyFraction", 0.50, 0.0, 1.0);

        DISCOMFORT_THRESHOLD = builder
            .comment("Dirtiness (0-100) at or above which the player gets extra hunger exhaustion and stink particles.")
            .defineInRange("discomfortThreshold", 80, 0, 100);

        builder.pop();

        builder.push("washing");

        DIRTINESS_REMOVED_PER_WASH = builder
            .comment("Dirtiness removed from a single armor piece per cauldron wash click.")
            .defineInRange("dirtinessRemovedPerWash", 34, 1, 100);

        SOAP_CLEAN_BUFF_ENABLED = builder
            .comment("Whether washing a full set with Soap also grants a temporary buff that blocks all new dirt "
                + "gain (mining/combat/walking) for soapCleanBuffDurationTicks. Doesn't affect the single-piece "
                + "water cauldron wash, only the full-set Soap wash.")
            .define("soapCleanBuffEnabled", true);

        // The upper bound 20 * 60 * 60 * 10 = 720000 ticks is ten hours at 20 ticks per second.
        // Zero is allowed, and the default 12000 ticks is 600 seconds.
        SOAP_CLEAN_BUFF_DURATION_TICKS = builder
            .comment("Duration (in ticks, 20 ticks = 1 second) of the dirt-immunity buff granted by washing with "
                + "Soap. Default is 12000 ticks = 10 minutes.")
            .defineInRange("soapCleanBuffDurationTicks", 12000, 0, 20 * 60 * 60 * 10);

        builder.pop();

        builder.push("wetness");

        // The default 40 equals the default wetThreshold of 40, and because the threshold test is
        // "at or above", one gain tick is enough for a piece to count as wet.
        WETNESS_GAIN_AMOUNT = builder
            .comment("Wetness gained per rinse tick, per armor piece, while in rain or natural water - alongside "
                + "the existing dirt rinsing, on the same rinseCooldownTicks cadence. Separate from Dirtiness: wetness "
                + "dries off on its own over time instead of needing to be washed. Default is high enough to cross "
                + "wetThreshold on the very first tick (which fires immediately on touching water), so the Wet label "
                + "and any Tough As Nails effect show up right away instead of a few seconds later.")
            .defineInRange("wetnessGainAmount", 40, 0, 100);

        WETNESS_DRY_COOLDOWN_TICKS = builder
            .comment("Ticks between wetness drying off, per armor piece, while NOT in rain or water (20 ticks = 1 second).")
            .defineInRange("wetnessDryCooldownTicks", 60, 1, 6000);

        // At 15 per dry tick every 60 ticks, a piece at 40 drops to 25, below the default
        // threshold, after three seconds. From 100 it takes seven dry ticks (21 seconds) to remove
        // at least 100.
        WETNESS_DRY_AMOUNT = builder
            .comment("Wetness removed per dry tick, per armor piece, while not in rain or water.")
            .defineInRange("wetnessDryAmount", 15, 0, 100);

        WETNESS_HEAT_SOURCE_RADIUS = builder
            .comment("Block radius to search around the player for a heat source (lit campfire, fire, soul fire, lava) "
                + "when checking whether wetness should dry faster. Checked on the same cadence as drying itself (wetnessDryCooldownTicks), not every tick.")
            .defineInRange("wetnessHeatSourceRadius", 3, 0, 10);

        // The minimum of 1.0 means the multiplier can never slow drying. At 3.0, a dry tick
        // removes 15 * 3 = 45, so three dry ticks remove 135, more than the full scale.
        WETNESS_HEAT_SOURCE_DRY_MULTIPLIER = builder
            .comment("Multiplies wetnessDryAmount while near a heat source - e.g. 3.0 = dries 3x faster near a fire.")
            .defineInRange("wetnessHeatSourceDryMultiplier", 3.0, 1.0, 10.0);

        WET_THRESHOLD = builder
            .comment("Wetness (0-100) at or above which a piece counts as \"wet\" for the tooltip label and the Tough As Nails temperature integration below.")
            .defineInRange("wetThreshold", 40, 0, 100);

        builder.pop();

        builder.push("compatibility");

        SHOW_ARMOR_TOOLTIP_LINES = builder
            .comment("Show the '+X/-X Armor' tooltip lines this mod adds. Turn off if another mod (e.g. First Aid) "
                + "shows its own armor tooltip and this mod's lines end up unhiding/cluttering it - the actual "
                + "Armor/Toughness reduction still applies either way, this only controls the tooltip text.")
            .define("showArmorTooltipLines", true);

        TOUGH_AS_NAILS_INTEGRATION = builder
            .comment("If Tough As Nails is installed, the player's temperature drops one level colder per "
                + "equipped armor piece at or above wetThreshold, capped at toughAsNailsMaxTemperatureLevels, via "
                + "TAN's public temperature modifier API, reflection-based so this mod has no hard dependency on "
                + "TAN. Does nothing at all if TAN isn't installed.")
            .define("toughAsNailsIntegration", true);

        // The range 1 to 4 matches the four armor slots, one level per wet piece. With the default
        // 2, a third or fourth wet piece adds no further drop.
        TOUGH_AS_NAILS_MAX_TEMPERATURE_LEVELS = builder
            .comment("Max number of TemperatureLevel steps the wet-armor effect can drop, even if all 4 pieces are "
                + "wet - TemperatureLevel only has 5 steps total (Icy/Cold/Neutral/Warm/Hot), so letting it drop the "
                + "full 4 at once jumps straight to Icy from Neutral, which feels too punishing at default settings.")
            .defineInRange("toughAsNailsMaxTemperatureLevels", 2, 1, 4);

        builder.pop();

        // Built after the final pop, so every section is closed when the spec is created.
        SPEC = builder.build();
    }
}
