// Stand-in for the game's in-square placement.
package net.minecraft.world.level.levelgen.placement;

public record InSquarePlacement() {
    public static InSquarePlacement m_191715_() {
        return new InSquarePlacement();
    }
}
