// Stand-in for the game's blocks.
package net.minecraft.world.level.block;

/**
 * Each block here is only a name record, so equal names make equal blocks, unlike the game's
 * identity-compared blocks.
 */
public class Blocks {
    public static final Block f_49997_ = new Block("minecraft:coal_ore");
    public static final Block f_152469_ = new Block("minecraft:deepslate_coal_ore");
    public static final Block f_49996_ = new Block("minecraft:iron_ore");
    public static final Block f_152468_ = new Block("minecraft:deepslate_iron_ore");
    public static final Block f_49995_ = new Block("minecraft:gold_ore");
    public static final Block f_152467_ = new Block("minecraft:deepslate_gold_ore");
    public static final Block f_50059_ = new Block("minecraft:lapis_ore");
    public static final Block f_152472_ = new Block("minecraft:deepslate_lapis_ore");
    public static final Block f_50173_ = new Block("minecraft:redstone_ore");
    public static final Block f_152473_ = new Block("minecraft:deepslate_redstone_ore");
    public static final Block f_50089_ = new Block("minecraft:diamond_ore");
    public static final Block f_152474_ = new Block("minecraft:deepslate_diamond_ore");
}
