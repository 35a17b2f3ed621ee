/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, so it can serve as a zip step that
 * returns whatever the function returns.
 */
package app.dashboard.model;

import kotlin.jvm.functions.Function2;

final class ZipFunction implements io.reactivex.functions.BiFunction {
   private final Function2 function;

   ZipFunction(Function2 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object first, Object second) {
      return this.function.invoke(first, second);
   }
}
