// Stand-in for Codec: decodes JSON data directly.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    A decode(JsonElement input);
    static <A> Codec<A> unit(A value) { return input -> value; }
}
