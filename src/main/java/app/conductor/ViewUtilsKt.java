/*
 * Helpers that let a Conductor controller show toasts and indefinite snackbars, hide the soft
 * keyboard and post delayed work on its view. The int-message snackbar resolves its text from the
 * controller's resources and hands off to the CharSequence overload, which wraps the action in
 * FunctionClickListener. The $default variant fills in the controller's view when the mask asks
 * for it. Keyboard hiding and delayed posting do nothing when the controller has no activity or
 * view.
 */
package app.conductor;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.ext.ActivityExtensionsKt;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
   public static final Toast showToast(Controller controller, int message) {
      Toast toast = Toast.makeText(controller.getActivity(), message, Toast.LENGTH_SHORT);
      toast.show();
      return toast;
   }

   // Falls back to the controller's own view when none is passed.
   public static Snackbar showSnackbar$default(Controller controller, int message, int actionText, View v, Function1 action, int mask, Object marker) {
      // Bit value 4 marks the view argument as omitted; for example, mask 4 swaps in
      // controller.getView(), and a null view then throws NullPointerException.
      if ((mask & 4) != 0) {
         v = controller.getView();
         if (v == null) {
            Intrinsics.throwNpe();
            throw null;
         }
      }

      return showSnackbar(controller, message, actionText, v, action);
   }

   public static final Snackbar showSnackbar(Controller controller, CharSequence message, int actionText, View v, Function1<? super View, Unit> action) {
      // An indefinite snackbar stays until dismissed.
      Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(actionText, new FunctionClickListener(action));
      snackbar.show();
      return snackbar;
   }

   public static final Snackbar showSnackbar(Controller controller, CharSequence message, View v) {
      Snackbar snackbar = Snackbar.make(v, message, Snackbar.LENGTH_INDEFINITE);
      snackbar.show();
      return snackbar;
   }

   public static final Snackbar showSnackbar(Controller controller, int message, int actionText, View v, Function1<? super View, Unit> action) {
      Resources resources = controller.getResources();
      // With no resources, this throws NullPointerException instead of showing a snackbar.
      if (resources == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         String text = resources.getString(message);
         return showSnackbar(controller, text, actionText, v, action);
      }
   }

   public static final void hideKeyboard(Controller controller) {
      Activity activity = controller.getActivity();
      if (activity != null) {
         ActivityExtensionsKt.hideKeyboard(activity);
      }

   }

   public static final void postDelayedAction(Controller controller, long delayMillis, Function0<Unit> action) {
      // Both the activity and the view must be present; otherwise the action is dropped, not
      // queued.
      if (controller.getActivity() != null) {
         View view = controller.getView();
         if (view != null) {
            // The view runs the action on the UI thread after delayMillis milliseconds.
            view.postDelayed(new FunctionRunnable(action), delayMillis);
         }
      }

   }
}
