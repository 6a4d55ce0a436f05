// Stand-in for the game's vertical anchor.
package net.minecraft.world.level.levelgen;

/**
 * Heights here are just text, never resolved against world bounds.
 */
public record VerticalAnchor(String height) {
    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor(String.valueOf(y));
    }

    public static VerticalAnchor m_158921_() {
        return new VerticalAnchor("bottom");
    }
}
