// Stand-in for Forge's modifiable biome info: keeps the features added to each step.
package net.minecraftforge.common.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            public final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

            /**
             * This returns the builder itself, where Forge returns a separate generation settings
             * builder.
             */
            public Builder getGenerationSettings() {
                return this;
            }

            public void m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
                features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            }
        }
    }
}
