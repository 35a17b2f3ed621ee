/*
 * Wraps a Kotlin six-argument function as an RxJava Function6, forwarding apply's arguments in
 * order and returning its result unchanged.
 */
package app.settings;

import io.reactivex.functions.Function6;

final class SixArgAdapter implements Function6 {
  private final kotlin.jvm.functions.Function6 combiner;

  SixArgAdapter(kotlin.jvm.functions.Function6 combiner) {
    this.combiner = combiner;
  }

  @Override
  public final Object apply(Object a, Object b, Object c, Object d, Object e, Object f) {
    return this.combiner.invoke(a, b, c, d, e, f);
  }
}
