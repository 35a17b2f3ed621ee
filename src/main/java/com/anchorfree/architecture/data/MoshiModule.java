/*
 * Builds a new Moshi on each provideMoshi() call, with Kotlin reflection support and a BigDecimal
 * adapter registered.
 */
package com.anchorfree.architecture.data;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MoshiModule {
    static {
        new MoshiModule();
    }

    public static final Moshi provideMoshi() {
        Moshi.Builder builder = new Moshi.Builder();
        // Moshi tries added factories in the order given, so this one is asked before the
        // BigDecimal adapter for each type.
        builder.add(new KotlinJsonAdapterFactory());
        builder.add(BigDecimalJsonAdapter.INSTANCE);
        Moshi moshi = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(moshi, "Moshi.Builder()\n        \u2026Adapter)\n        .build()");
        return moshi;
    }

    private MoshiModule() {
        super();
    }
}
