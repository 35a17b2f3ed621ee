/*
 * Picks a random int in the half-open range [min, max). For min 3 and max 7, nextInt(4) gives
 * 0..3, so the result is 3..6; equal or reversed bounds throw.
 */
package app.ext;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomExtensionsKt {
    public static final int randomInt(Random random, int min, int max) {
        Intrinsics.checkParameterIsNotNull(random, "$this$randomInt");
        if (min >= max) {
            throw new IllegalArgumentException("The `max` value must be greater than the `min`");
        }
        return random.nextInt(max - min) + min;
    }
}
