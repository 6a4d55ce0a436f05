/*
 * Registers the ore-correction biome modifier codec and the common config when the mod is
 * constructed. The static DeferredRegister holds the codec supplier, and the constructor attaches
 * it to the mod event bus so that ORE_CORRECTION resolves once registration runs.
 * OreModifier.codec() reads that entry back, and the spec from VOCConfig is registered as a COMMON
 * config file.
 */
package com.lanranor.voc;

import com.lanranor.voc.config.VOCConfig;
import com.lanranor.voc.worldgen.OreModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Vanilla Ore Corrections
 *
 * Boosts vanilla ore worldgen in overworld biomes.
 * Per-ore multipliers vs vanilla: Coal 1.5x, Iron 1.5x, Gold 1.5x, Lapis 1.75x, Redstone 2.0x, Diamond 5.0x.
 */
@Mod(VanillaOreCorrections.MOD_ID)
public class VanillaOreCorrections {

    public static final String MOD_ID = "vanilla_ore_corrections";

    /**
     * Entries added here take effect only after the register call in the constructor; before that,
     * ORE_CORRECTION.get() has nothing to return.
     */
    private static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MOD_ID);

    public static final RegistryObject<Codec<OreModifier>> ORE_CORRECTION = BIOME_MODIFIER_SERIALIZERS.register(
            "ore_correction",
            () -> OreModifier.CODEC
    );

    public VanillaOreCorrections() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this call the deferred entries are never handed to the mod bus, so the codec
        // would stay unregistered.
        BIOME_MODIFIER_SERIALIZERS.register(modBus);
        // Because the file name is built from MOD_ID, it is vanilla_ore_corrections.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VOCConfig.SPEC, MOD_ID + ".toml");
    }
}
