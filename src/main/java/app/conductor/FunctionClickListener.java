/*
 * Adapts a one-argument Kotlin function to a click listener, passing the clicked view to it.
 */
package app.conductor;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class FunctionClickListener implements View.OnClickListener {
   private final Function1 action;

   @Override
   public final void onClick(View it) {
      this.action.invoke(it);
   }

   FunctionClickListener(Function1 action) {
      this.action = action;
   }
}
