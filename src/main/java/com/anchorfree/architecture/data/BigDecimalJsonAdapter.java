package com.anchorfree.architecture.data;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.math.BigDecimal;

/**
 * Moshi adapter methods for BigDecimal values, kept as their exact decimal text.
 */
final class BigDecimalJsonAdapter {
    static final BigDecimalJsonAdapter INSTANCE = new BigDecimalJsonAdapter();

    private BigDecimalJsonAdapter() {
    }

    @ToJson
    String toJson(BigDecimal value) {
        return value.toPlainString();
    }

    @FromJson
    BigDecimal fromJson(String value) {
        return new BigDecimal(value);
    }
}
