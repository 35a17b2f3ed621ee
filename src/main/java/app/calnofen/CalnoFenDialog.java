package app.calnofen;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import app.prefs2.AppInfoStorage;
import app.conductor.ViewUtilsKt;

import com.bluelinelabs.conductor.Controller;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0002J\u0018\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\b\u0002\u0010\u000b\u001a\u00020\fJ\"\u0010\u0007\u001a\u00020\b2\u0006\u0010\r\u001a\u00020\u000e2\b\b\u0002\u0010\u000b\u001a\u00020\f2\b\b\u0002\u0010\u000f\u001a\u00020\u0010R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u0011"},
        d2 = {"Lcom/example/calnofen/CalnoFenDialog;", "", "appInfoStorage", "Lcom/example/prefs/AppInfoStorage;", "(Lcom/example/prefs/AppInfoStorage;)V", "canCreateProfileVPNAutomatically", "", "showDialogIfSystemSupports", "", "activity", "Landroid/app/Activity;", "calnoFenDialogConfiguration", "Lcom/example/calnofen/CalnoFenDialogConfiguration;", "controller", "Lcom/bluelinelabs/conductor/Controller;", "delayAction", "", "vpn-always-on_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class CalnoFenDialog {
    private final AppInfoStorage appInfoStorage;

    private final boolean isAlwaysOnSupported() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public final void showDialog(Activity activity, CalnoFenDialogConfiguration calnoFenDialogConfiguration) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(calnoFenDialogConfiguration, "calnoFenDialogConfiguration");
        if (!this.appInfoStorage.isCalnoFenDialogShown()) {
            AppInfoStorage storage = this.appInfoStorage;
            storage.setCalnoFenDialogShown(true);
            if (!activity.isFinishing() && this.isAlwaysOnSupported() && ((Boolean) calnoFenDialogConfiguration.getShowCondition().apply(activity))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(calnoFenDialogConfiguration.getTitle());
                builder.setMessage(calnoFenDialogConfiguration.getDescription());
                builder.setPositiveButton(calnoFenDialogConfiguration.getOkButton(), new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface di, int which) {
                        Intrinsics.checkParameterIsNotNull(di, "<anonymous parameter 0>");
                        calnoFenDialogConfiguration.getOnOkAction().apply(activity);
                    }
                });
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

    public final void showDialogDelayed(Controller controller, CalnoFenDialogConfiguration calnoFenDialogConfiguration, long delayAction) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(calnoFenDialogConfiguration, "calnoFenDialogConfiguration");
        Activity it = controller.getActivity();
        if (it != null) {
            ViewUtilsKt.postDelayedAction(controller, delayAction, new ShowDialogAction(it, this, controller, delayAction, calnoFenDialogConfiguration));
        }

    }

    // Applies the default configuration and delay for the arguments not set in the mask.
    public static void showDialogDelayed$default(CalnoFenDialog dialog, Controller controller, CalnoFenDialogConfiguration configuration, long delayAction, int mask, Object marker) {
        if ((mask & 2) != 0) {
            configuration = new CalnoFenDialogConfiguration();
        }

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
