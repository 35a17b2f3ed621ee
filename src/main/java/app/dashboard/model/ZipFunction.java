package app.dashboard.model;

import h.f0.c.p;

/**
 * Passes both arguments, in order and unchanged, to the wrapped function's b and returns its
 * result.
 */
final class ZipFunction implements f.b.b0.b_2 {
   private final p function;

   ZipFunction(p function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object first, Object second) {
      return this.function.b(first, second);
   }
}
