/*
 * Adds extra ore features to matching biomes during the ADD phase, scaled by the config. modify
 * checks the phase and the biome tag, reads the global multiplier, and then calls one add method
 * for each enabled ore. Each of those methods builds stone and deepslate targets, computes extra
 * placement counts with add, wraps them into placed features with ore, and passes them to place.
 * Nothing is kept between calls; every feature is built anew on each modify.
 */
package com.lanranor.voc.worldgen;

import com.lanranor.voc.VanillaOreCorrections;
import com.lanranor.voc.config.VOCConfig;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

/**
 * Custom biome modifier to boost vanilla ore worldgen.
 *
 * Per-ore multipliers vs vanilla (coal 1.5x, iron 1.5x, gold 1.5x,
 * lapis 1.75x, redstone 2x, diamond 5x). Multiplied by VOCConfig.ORE_MULTIPLIER.
 */
public class OreModifier implements BiomeModifier {

    /**
     * The codec carries no fields: decoding always yields this one shared instance.
     */
    public static final Codec<OreModifier> CODEC = Codec.unit(new OreModifier());

    /**
     * Each add method pairs one block state with STONE and another with DEEPSLATE as its two
     * replace targets.
     */
    private static final TagMatchTest STONE = new TagMatchTest(BlockTags.f_144266_);
    private static final TagMatchTest DEEPSLATE = new TagMatchTest(BlockTags.f_144267_);

    @Override
    public Codec<? extends BiomeModifier> codec() {
        // This must return the same codec that VanillaOreCorrections registers, and it works only
        // after that registration has run.
        return VanillaOreCorrections.ORE_CORRECTION.get();
    }

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Forge calls modify once per phase, so returning on every other phase keeps the features
        // from being added several times.
        if (phase != Phase.ADD) return;
        // Biomes that fail this tag check are left unchanged.
        if (!biome.m_203656_(BiomeTags.f_215817_)) return;

        // The multiplier is read here rather than cached, so the value in force when modifiers are
        // applied is the one used.
        double multiplier = VOCConfig.ORE_MULTIPLIER.get();

        if (VOCConfig.COAL_ENABLED.get()) addCoal(builder, multiplier);
        if (VOCConfig.IRON_ENABLED.get()) addIron(builder, multiplier);
        if (VOCConfig.GOLD_ENABLED.get()) addGold(builder, multiplier);
        if (VOCConfig.LAPIS_ENABLED.get()) addLapis(builder, multiplier);
        if (VOCConfig.REDSTONE_ENABLED.get()) addRedstone(builder, multiplier);
        if (VOCConfig.DIAMOND_ENABLED.get()) addDiamond(builder, multiplier);
    }

    private void addCoal(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_49997_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152469_.m_49966_())
        );
        // Both coal features use vein size 17. At multiplier 1.0, upper gets add(20, 1.5, 1.0) =
        // round(20 × 0.5) = 10 extra placements, and lower gets 15.
        int upper = add(20, 1.5, m);
        int lower = add(30, 1.5, m);
        // A count of zero is skipped, so no feature is built with nothing to place.
        if (upper > 0) {
            place(builder, ore(targets, 17, 0f, upper,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(136), VerticalAnchor.m_158922_(320))));
        }
        if (lower > 0) {
            place(builder, ore(targets, 17, 0f, lower,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(192))));
        }
    }

    private void addIron(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_49996_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152468_.m_49966_())
        );
        // At multiplier 1.0 the three iron features get 45, 7 and 2 extra placements; the small
        // feature uses vein size 4 instead of 9.
        int upper = add(90, 1.5, m);
        int middle = add(14, 1.5, m);
        int small = add(4, 1.5, m);
        if (upper > 0) {
            place(builder, ore(targets, 9, 0f, upper,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(80), VerticalAnchor.m_158922_(384))));
        }
        if (middle > 0) {
            place(builder, ore(targets, 9, 0f, middle,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-24), VerticalAnchor.m_158922_(56))));
        }
        // At multiplier 0.1 the small count is round(4 × 0.5 × 0.1) = round(0.2) = 0, so this
        // feature is dropped.
        if (small > 0) {
            place(builder, ore(targets, 4, 0f, small,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(72))));
        }
    }

    private void addGold(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_49995_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152467_.m_49966_())
        );
        int count = add(4, 1.5, m);
        if (count > 0) {
            place(builder, ore(targets, 9, 0f, count,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(32))));
        }
    }

    private void addLapis(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_50059_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152472_.m_49966_())
        );
        // Lapis uses a factor of 1.75. At multiplier 1.0, main gets round(2 × 0.75) = round(1.5) =
        // 2 and buried gets round(4 × 0.75) = 3.
        int main = add(2, 1.75, m);
        int buried = add(4, 1.75, m);
        if (main > 0) {
            place(builder, ore(targets, 7, 0f, main,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(32))));
        }
        if (buried > 0) {
            // The third argument is 1f here, against 0f elsewhere; it is OreConfiguration's
            // discard chance for blocks exposed to air.
            place(builder, ore(targets, 7, 1f, buried,
                    HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(64))));
        }
    }

    private void addRedstone(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_50173_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152473_.m_49966_())
        );
        // At multiplier 1.0 this gives round(8 × 1.0) = 8 extra redstone placements.
        int count = add(8, 2.0, m);
        if (count > 0) {
            place(builder, ore(targets, 8, 0f, count,
                    HeightRangePlacement.m_191680_(VerticalAnchor.m_158921_(), VerticalAnchor.m_158922_(-32))));
        }
    }

    private void addDiamond(ModifiableBiomeInfo.BiomeInfo.Builder builder, double m) {
        var targets = List.of(
                OreConfiguration.m_161021_(STONE, Blocks.f_50089_.m_49966_()),
                OreConfiguration.m_161021_(DEEPSLATE, Blocks.f_152474_.m_49966_())
        );
        // Both diamond features reuse this one height placement.
        var height = HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(16));
        // A factor of 5.0 adds four times the vanilla count. At multiplier 1.0, main gets round(7
        // × 4) = 28 and buried gets 16; at 10.0, main reaches 280.
        int main = add(7, 5.0, m);
        int buried = add(4, 5.0, m);
        if (main > 0) place(builder, ore(targets, 8, 0f, main, height));
        if (buried > 0) place(builder, ore(targets, 8, 1f, buried, height));
    }

    /**
     * Returns only the extra placements on top of vanillaCount: vanillaCount × (oreMult − 1) ×
     * globalMult, rounded half up. Together with a feature of vanillaCount placements, that gives
     * about oreMult times as many. Math.max clamps any negative result to zero. The long from
     * Math.round is narrowed to int, and the config range keeps it small; the largest count here
     * is round(90 × 0.5 × 10) = 450.
     */
    private static int add(int vanillaCount, double oreMult, double globalMult) {
        return Math.max(0, (int) Math.round(vanillaCount * (oreMult - 1) * globalMult));
    }

    private static PlacedFeature ore(List<OreConfiguration.TargetBlockState> targets,
                           int size, float discardChance, int count, HeightRangePlacement height) {
        // The feature is built inline rather than looked up. OreConfiguration takes the targets,
        // the vein size and the discard chance.
        ConfiguredFeature<?, ?> configured = new ConfiguredFeature<>(
                Feature.f_65731_,
                new OreConfiguration(targets, size, discardChance)
        );
        return new PlacedFeature(
                Holder.m_205709_(configured),
                List.of(CountPlacement.m_191628_(count), InSquarePlacement.m_191715_(), height, BiomeFilter.m_191561_())
        );
    }

    private static void place(ModifiableBiomeInfo.BiomeInfo.Builder builder, PlacedFeature feature) {
        // Hands the feature, wrapped in a Holder, to the builder's generation settings under the
        // UNDERGROUND_ORES step.
        builder.getGenerationSettings().m_255419_(
                GenerationStep.Decoration.UNDERGROUND_ORES,
                Holder.m_205709_(feature)
        );
    }
}
