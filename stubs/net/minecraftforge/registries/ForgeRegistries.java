// Stand-in for Forge's registries: each key is its registry, by "<modId>:<name>".
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    public static class Keys {
        public static final Map<String, Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new LinkedHashMap<>();
    }
}
