/*
 * Passes a changed key only if it equals the stored key, with null-safe comparison.
 */
package app.prefs;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class StringKeyFilter<T> implements Predicate<String> {
  final String key;

  StringKeyFilter(String key) {
    this.key = key;
  }

  @Override public final boolean test(String it) {
    return Intrinsics.areEqual(it, key);
  }
}
