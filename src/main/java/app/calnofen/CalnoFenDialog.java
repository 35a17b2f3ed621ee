/*
 * Shows a one-time alert dialog built from a configuration, either at once for an activity or
 * after a delay for a Conductor controller. The delayed path captures the controller's activity
 * and posts a ShowDialogAction, which later calls showDialog. showDialog reads a persisted shown
 * flag from AppInfoStorage and sets it before building the dialog. The dialog's OK button runs the
 * configuration's action.
 */
package app.calnofen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import app.prefs2.AppInfoStorage;
import app.conductor.ViewUtilsKt;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.internal.Intrinsics;

public final class CalnoFenDialog {
    /**
     * Holds the persisted flag that limits the dialog to one showing across calls and instances
     * that share this storage.
     */
    private final AppInfoStorage appInfoStorage;

    /**
     * True on SDK 24 and above; on older devices showDialog returns without showing anything or
     * setting the flag.
     */
    private final boolean isAlwaysOnSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public final void showDialog(Activity activity, CalnoFenDialogConfiguration calnoFenDialogConfiguration) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(calnoFenDialogConfiguration, "calnoFenDialogConfiguration");
        // Once the flag is set, every later call returns here, whatever the configuration says.
        if (!this.appInfoStorage.isCalnoFenDialogShown()) {
            // The configuration's show condition is evaluated last, so it runs only on a live
            // activity on a supported SDK.
            if (!activity.isFinishing() && this.isAlwaysOnSupported() && calnoFenDialogConfiguration.getShowCondition().apply(activity)) {
                // The flag is saved before the dialog is shown, so dismissing, cancelling or a
                // later crash still counts as shown.
                this.appInfoStorage.setCalnoFenDialogShown(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(calnoFenDialogConfiguration.getTitle());
                builder.setMessage(calnoFenDialogConfiguration.getDescription());
                builder.setPositiveButton(calnoFenDialogConfiguration.getOkButton(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface di, int which) {
                        Intrinsics.checkParameterIsNotNull(di, "<anonymous parameter 0>");
                        // The OK action gets the same activity the dialog was built on.
                        calnoFenDialogConfiguration.getOnOkAction().apply(activity);
                    }
                });
                // The cancel button has no action of its own; clicking it only closes the dialog.
                builder.setNegativeButton(calnoFenDialogConfiguration.getCancelButton(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface di, int which) {
                        Intrinsics.checkParameterIsNotNull(di, "<anonymous parameter 0>");
                    }
                });
                Dialog dialog = builder.create();
                Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(acti\u2026reate()\n                }");
                dialog.show();
            }
        }

    }

    /**
     * The activity is taken now, not when the delay ends; if the controller has no activity,
     * nothing is posted.
     */
    public final void showDialogDelayed(Controller controller, CalnoFenDialogConfiguration calnoFenDialogConfiguration, long delayAction) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(calnoFenDialogConfiguration, "calnoFenDialogConfiguration");
        Activity activity = controller.getActivity();
        if (activity != null) {
            ViewUtilsKt.postDelayedAction(controller, delayAction, new ShowDialogAction(activity, this, controller, delayAction, calnoFenDialogConfiguration));
        }

    }

    // Applies the default configuration and delay for the arguments not set in the mask.
    public static void showDialogDelayed$default(CalnoFenDialog dialog, Controller controller, CalnoFenDialogConfiguration configuration, long delayAction, int mask, Object marker) {
        // Bit 2 marks the configuration as omitted, so a fresh default configuration replaces
        // whatever was passed.
        if ((mask & 2) != 0) {
            configuration = new CalnoFenDialogConfiguration();
        }

        // Bit 4 marks the delay as omitted; for example, mask 6 gives both a default configuration
        // and a 1500 ms delay.
        if ((mask & 4) != 0) {
            delayAction = 1500L;
        }

        dialog.showDialogDelayed(controller, configuration, delayAction);
    }

    public CalnoFenDialog(AppInfoStorage appInfoStorage) {
        Intrinsics.checkParameterIsNotNull(appInfoStorage, "appInfoStorage");
        this.appInfoStorage = appInfoStorage;
    }
}
