// Stand-in for the game's part: starts the mod, loads its configs and applies its biome modifiers to two biomes.
package launcher;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class GameLauncher {
    /**
     * Only these two biomes are modified, while the game applies biome modifiers to every biome in
     * its registry.
     */
    public static final List<Holder<Biome>> BIOMES = List.of(
            new Holder<>(new Biome("minecraft:plains"), Set.of(BiomeTags.f_215817_)),
            new Holder<>(new Biome("minecraft:nether_wastes"), Set.of()));
    static final Map<String, Codec<? extends BiomeModifier>> SERIALIZERS = ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS;

    public static void main(String[] args) throws Exception {
        var mod = loadMod();
        SERIALIZERS.keySet().forEach(type -> System.out.println("registered biome modifier type " + type));
        for (var config : mod.configs) {
            System.out.println("registered " + config.type() + " config " + config.fileName());
            config.spec().load(Path.of(args.length > 0 ? args[0] : "run", "config", config.fileName()))
                    .forEach((path, value) -> System.out.println("  " + path + " = " + value));
        }
        var modifiers = loadBiomeModifiers();
        for (var biome : BIOMES) {
            var features = apply(modifiers, biome);
            System.out.println(biome.value().name() + ": " + features.size() + " features added at UNDERGROUND_ORES");
            features.forEach(feature -> System.out.println("  " + feature.value().feature().value().config() + " " + feature.value().placement()));
        }
    }

    // The mod's files under a folder, by their path from the root of its classes and resources.
    static List<String> files(String folder, String suffix) throws Exception {
        Path root = Path.of(GameLauncher.class.getResource("/META-INF/mods.toml").toURI()).resolve("../..").normalize();
        return Files.walk(root.resolve(folder)).map(file -> root.relativize(file).toString()).filter(file -> file.endsWith(suffix)).sorted().toList();
    }

    static String modId() throws Exception {
        Config modsToml = new TomlParser().parse(GameLauncher.class.getResource("/META-INF/mods.toml"));
        return modsToml.<List<Config>>get("mods").get(0).get("modId");
    }

    // Constructs the mod's @Mod class, then fires registration on its mod bus.
    public static FMLJavaModLoadingContext loadMod() throws Exception {
        var context = new FMLJavaModLoadingContext();
        for (String file : files("", ".class")) {
            Class<?> type = Class.forName(file.replace('/', '.').replace(".class", ""), false, GameLauncher.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId())) type.getConstructor().newInstance();
        }
        context.getModEventBus().fireRegistration();
        return context;
    }

    public static List<BiomeModifier> loadBiomeModifiers() throws Exception {
        List<BiomeModifier> modifiers = new ArrayList<>();
        // Only this mod's own biome_modifier JSON files are read, while Forge loads them from
        // every namespace in all data packs.
        for (String file : files("data/" + modId() + "/forge/biome_modifier", ".json")) {
            String text = new String(GameLauncher.class.getResourceAsStream("/" + file).readAllBytes());
            var json = JsonParser.parseString(text).getAsJsonObject();
            BiomeModifier modifier = SERIALIZERS.get(json.get("type").getAsString()).decode(json);
            SERIALIZERS.forEach((type, codec) -> {
                if (codec == modifier.codec()) System.out.println("biome modifier " + file + ": " + type);
            });
            modifiers.add(modifier);
        }
        return modifiers;
    }

    public static List<Holder<PlacedFeature>> apply(List<BiomeModifier> modifiers, Holder<Biome> biome) {
        var builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            modifiers.forEach(modifier -> modifier.modify(biome, phase, builder));
        }
        return builder.features.getOrDefault(GenerationStep.Decoration.UNDERGROUND_ORES, List.of());
    }
}
