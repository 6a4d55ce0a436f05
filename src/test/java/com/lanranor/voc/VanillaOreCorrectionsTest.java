/*
 * Drives the mod through the stub launcher: the mod and its biome modifiers load once, then each
 * test loads its own TOML into VOCConfig.SPEC and applies those modifiers to plains and
 * nether_wastes, reading back each ore feature's count. The counts follow whichever config was
 * loaded last.
 */
package com.lanranor.voc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanranor.voc.config.VOCConfig;
import com.lanranor.voc.worldgen.OreModifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import launcher.GameLauncher;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VanillaOreCorrectionsTest {
    static List<BiomeModifier> modifiers;
    /**
     * Each test gets a fresh folder, so files written by one test never reach another.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        GameLauncher.loadMod();
        modifiers = GameLauncher.loadBiomeModifiers();
    }

    Map<String, Object> loadConfig(String toml) throws Exception {
        Files.writeString(dir.resolve("c.toml"), toml);
        return VOCConfig.SPEC.load(dir.resolve("c.toml"));
    }

    // Each feature's count in plains (0) or nether_wastes (1).
    static List<Integer> counts(int biome) {
        // The first placement of each added feature must be a CountPlacement, or the cast throws.
        return GameLauncher.apply(modifiers, GameLauncher.BIOMES.get(biome)).stream()
                .map(feature -> ((CountPlacement) feature.value().placement().get(0)).count()).toList();
    }

    @Test
    void registersOreCorrectionTypeAndCommonConfig() {
        assertEquals(OreModifier.CODEC, modifiers.get(0).codec());
        assertEquals(List.of(new ModConfig(ModConfig.Type.COMMON, VOCConfig.SPEC, "vanilla_ore_corrections.toml")),
                ModLoadingContext.get().configs);
    }

    @Test
    void firstStartWritesDefaultsAndAddsElevenFeaturesToPlainsOnly() throws Exception {
        // Nothing exists under config/ yet, so load creates the folder and writes every default
        // with its comment.
        VOCConfig.SPEC.load(dir.resolve("config/c.toml"));
        assertTrue(Files.readString(dir.resolve("config/c.toml")).contains("#Diamond: baseline 5.0x vein count\n\tdiamond = true"));
        assertEquals(List.of(10, 15, 45, 7, 2, 2, 2, 3, 8, 28, 16), counts(0));
        // nether_wastes carries no tags and gets no feature, so apply falls back to an empty list.
        assertEquals(List.of(), counts(1));
    }

    @Test
    void editedConfigReachesOreModifier() throws Exception {
        loadConfig("[general]\nore_multiplier = 2.0\n[ores]\ndiamond = false\n");
        // With diamond off, two features drop out and nine remain; counts such as 10 and 45 double
        // to 20 and 90.
        assertEquals(List.of(20, 30, 90, 14, 4, 4, 3, 6, 16), counts(0));
    }

    @Test
    void outOfRangeIsClampedAndWrongTypeFallsBackToDefault() throws Exception {
        var loaded = loadConfig("[general]\nore_multiplier = 50\n[ores]\ncoal = \"yes\"\n");
        // The value 50 is clamped to the maximum of 10.0, and a string given for a boolean falls
        // back to its default of true.
        assertEquals(List.of(10.0, true), List.of(loaded.get("general.ore_multiplier"), loaded.get("ores.coal")));
        assertTrue(Files.readString(dir.resolve("c.toml")).contains("ore_multiplier = 10.0"));
        assertEquals(0.1, loadConfig("[general]\nore_multiplier = 0.01\n").get("general.ore_multiplier"));
    }

    @Test
    void onlyPhaseAddAddsAndCountsRoundingToZeroAddNothing() throws Exception {
        // An empty file leaves every value at its default.
        loadConfig("");
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            // A new builder for each phase means only what that phase adds is checked.
            var builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
            modifiers.get(0).modify(GameLauncher.BIOMES.get(0), phase, builder);
            assertEquals(phase == BiomeModifier.Phase.ADD, !builder.features.isEmpty());
        }
        // At the minimum of 0.1, eleven features shrink to seven, because a feature whose scaled
        // count rounds to 0 is not added at all.
        loadConfig("[general]\nore_multiplier = 0.1\n");
        // gold, both lapis bands and iron's small band round to 0
        assertEquals(List.of(1, 2, 5, 1, 1, 3, 2), counts(0));
    }
}
