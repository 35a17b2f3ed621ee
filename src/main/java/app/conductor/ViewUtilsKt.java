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
   public static final Toast showToast(Controller $receiver, int message) {
      // 0 is Toast.LENGTH_SHORT.
      Toast toast = Toast.makeText($receiver.getActivity(), message, 0);
      toast.show();
      return toast;
   }

   // Falls back to the controller's own view when none is passed.
   public static Snackbar showSnackbar$default(Controller $receiver, int message, int actionText, View v, Function1 action, int mask, Object marker) {
      // Bit 4 marks v as omitted; throws NullPointerException if the controller has no view.
      if ((mask & 4) != 0) {
         v = $receiver.getView();
         if (v == null) {
            Intrinsics.throwNpe();
            throw null;
         }
      }

      return showSnackbar($receiver, message, actionText, v, action);
   }

   public static final Snackbar showSnackbar(Controller $receiver, CharSequence message, int actionText, View v, Function1<? super View, Unit> action) {
      // -2 is Snackbar.LENGTH_INDEFINITE, so it stays until dismissed.
      Snackbar snackbar = Snackbar.make(v, message, -2);
      snackbar.setAction(actionText, new FunctionClickListener(action));
      snackbar.show();
      return snackbar;
   }

   public static final Snackbar showSnackbar(Controller $receiver, CharSequence message, View v) {
      Snackbar snackbar = Snackbar.make(v, message, -2);
      snackbar.show();
      return snackbar;
   }

   public static final Snackbar showSnackbar(Controller $receiver, int message, int actionText, View v, Function1<? super View, Unit> action) {
      Resources resources = $receiver.getResources();
      // Throws NullPointerException when the controller has no resources, before any snackbar is
      // made.
      if (resources == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         String text = resources.getString(message);
         return showSnackbar($receiver, text, actionText, v, action);
      }
   }

   public static final void hideKeyboard(Controller $receiver) {
      Activity activity = $receiver.getActivity();
      // Does nothing when the controller is not attached to an activity.
      if (activity != null) {
         ActivityExtensionsKt.hideKeyboard(activity);
      }

   }

   public static final void postDelayedAction(Controller $receiver, long delayMillis, Function0<Unit> action) {
      // Drops the action silently if there is no activity or no view; the delay runs on the view's
      // message queue.
      if ($receiver.getActivity() != null) {
         View view = $receiver.getView();
         if (view != null) {
            view.postDelayed(new FunctionRunnable(action), delayMillis);
         }
      }

   }
}
