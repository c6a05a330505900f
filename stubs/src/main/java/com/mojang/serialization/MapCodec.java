// Stand-in for DataFixerUpper's MapCodec: only the unit codec.
package com.mojang.serialization;

import java.util.function.*;

public final class MapCodec<A> {
    private final Supplier<A> value;

    private MapCodec(Supplier<A> value) { this.value = value; }

    public static <A> MapCodec<A> unit(Supplier<A> value) { return new MapCodec<>(value); }

    /** A unit codec reads nothing, so decoding just makes the value. */
    public A decode() { return value.get(); }
}
