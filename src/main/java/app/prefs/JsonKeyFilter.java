/*
 * Filters key-change notifications down to the one key given, comparing them with null-safe
 * equality.
 */
package app.prefs;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class JsonKeyFilter<T> implements Predicate<String> {

  final String key;

  JsonKeyFilter(String key) {
    this.key = key;
  }

  @Override public final boolean test(String it) {
    return Intrinsics.areEqual(it, key);
  }
}
