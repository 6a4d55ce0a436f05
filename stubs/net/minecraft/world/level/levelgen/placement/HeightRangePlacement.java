// Stand-in for the game's height range placement.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * The shape is kept as a name, where the game holds a height provider.
 */
public record HeightRangePlacement(String shape, VerticalAnchor min, VerticalAnchor max) {
    public static HeightRangePlacement m_191692_(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement("triangle", min, max);
    }

    public static HeightRangePlacement m_191680_(VerticalAnchor min, VerticalAnchor max) {
        return new HeightRangePlacement("uniform", min, max);
    }
}
