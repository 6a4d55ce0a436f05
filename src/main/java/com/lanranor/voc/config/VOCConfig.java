/*
 * Builds a Forge config spec in a static block with one global multiplier and an on/off switch for
 * each ore. OreModifier reads these values every time it modifies a biome. The spec and all value
 * handles are created together, so SPEC is complete as soon as the class loads.
 */
package com.lanranor.voc.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Vanilla Ore Corrections configuration.
 * All ore boosts use baseline multipliers vs vanilla: coal 1.5x, iron 1.5x, gold 1.5x, lapis 1.75x, redstone 2x, diamond 5x.
 */
public class VOCConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.DoubleValue ORE_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue COAL_ENABLED;
    public static final ForgeConfigSpec.BooleanValue IRON_ENABLED;
    public static final ForgeConfigSpec.BooleanValue GOLD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue LAPIS_ENABLED;
    public static final ForgeConfigSpec.BooleanValue REDSTONE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue DIAMOND_ENABLED;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push and pop group the keys into sections, so the multiplier is stored as
        // general.ore_multiplier and the switches are stored under ores.
        builder.comment("Vanilla Ore Corrections — global settings").push("general");
        // The default of 1.0 applies the per-ore factors unchanged. The allowed range of 0.1 to
        // 10.0 keeps the multiplier positive, so this value alone never makes the extra vein
        // counts in OreModifier negative.
        ORE_MULTIPLIER = builder
                .comment("Scales all ore boosts. 0.1 = minimal, 1.0 = intended, 10.0 = extreme")
                .defineInRange("ore_multiplier", 1.0, 0.1, 10.0);
        builder.pop();

        builder.comment("Toggle each ore correction on or off").push("ores");
        // Each switch defaults to true; when a switch is false, OreModifier skips adding that
        // ore's extra features entirely.
        COAL_ENABLED = builder.comment("Coal: baseline 1.5x vein count").define("coal", true);
        IRON_ENABLED = builder.comment("Iron: baseline 1.5x vein count").define("iron", true);
        GOLD_ENABLED = builder.comment("Gold: baseline 1.5x vein count").define("gold", true);
        LAPIS_ENABLED = builder.comment("Lapis: baseline 1.75x vein count").define("lapis", true);
        REDSTONE_ENABLED = builder.comment("Redstone: baseline 2.0x vein count").define("redstone", true);
        DIAMOND_ENABLED = builder.comment("Diamond: baseline 5.0x vein count").define("diamond", true);
        builder.pop();

        SPEC = builder.build();
    }
}
