// Stand-in for the game's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Tags here carry no registry, only their location text.
 */
public class BlockTags {
    public static final TagKey<Block> f_144266_ = new TagKey<>("minecraft:stone_ore_replaceables");
    public static final TagKey<Block> f_144267_ = new TagKey<>("minecraft:deepslate_ore_replaceables");
}
