// Stand-in for the game's holder: a value and the tags it is in.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.tags.TagKey;

public record Holder<T>(T value, Set<TagKey<T>> tags) {
    public static <T> Holder<T> m_205709_(T value) {
        return new Holder<>(value, Set.of());
    }

    public boolean m_203656_(TagKey<T> tag) {
        return tags.contains(tag);
    }
}
