// Stand-in for Minecraft's Blocks: those the mod checks, and those the stand-in world is built of.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block WATER = new Block("water");
    public static final Block CAULDRON = new Block("cauldron");
    public static final Block f_50083_ = new Block("fire");
    public static final Block f_50084_ = new Block("soul_fire");
    public static final Block f_49991_ = new Block("lava");
    public static final Block f_50683_ = new CampfireBlock("campfire");
    public static final Block f_50684_ = new CampfireBlock("soul_campfire");
    public static final Block f_152476_ = new LayeredCauldronBlock("water_cauldron");
}
