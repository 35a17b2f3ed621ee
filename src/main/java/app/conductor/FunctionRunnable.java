/*
 * Adapts a no-argument Kotlin function to a Runnable, for posting to a view.
 */
package app.conductor;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
   private final Function0 action;

   @Override
   public final void run() {
      this.action.invoke();
   }

   public FunctionRunnable(Function0 action) {
      this.action = action;
   }
}
