/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so each item accepted is handed
 * to that callback.
 */
package app.settings;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CallbackConsumer implements Consumer {
  private final Function1 callback;

  CallbackConsumer(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object it) {
    // The callback's result is discarded, but a null result makes the check throw.
    Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(it), "invoke(...)");
  }
}
