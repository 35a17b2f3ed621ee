/*
 * Single-method mapping from a value of type T to a value of type V.
 */
package com.anchorfree.hydrasdk.callbacks;

public interface Converter<T, V> {
    V convert(T objectFrom);
}
