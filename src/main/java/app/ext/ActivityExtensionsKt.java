/*
 * Hides the soft keyboard for whichever view currently has focus in an activity, and does nothing
 * when no view is focused.
 */
package app.ext;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityExtensionsKt {
    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$hideKeyboard");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ViewExtensionsKt.hideKeyboard(currentFocus);
        }
    }
}
