// Stand-in for Products.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {

    public record P1<F, T1>(App<F, T1> t1) {
        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function<T1, R> function) {
            RecordCodecBuilder<?, T1> field = (RecordCodecBuilder<?, T1>) t1;
            // Only decoding is built here; DataFixerUpper's version also encodes.
            RecordCodecBuilder<?, R> result = input -> function.apply(field.decode(input));
            return (App<F, R>) result;
        }
    }
}
