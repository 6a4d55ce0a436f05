// Stand-in for the game's codec: decodes a JSON value (Gson).
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement input);

    static <A> Codec<A> unit(A value) {
        return input -> value;
    }
}
