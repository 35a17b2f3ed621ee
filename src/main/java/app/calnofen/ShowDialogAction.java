/*
 * Deferred task posted by showDialogDelayed that forwards the stored activity and configuration to
 * CalnoFenDialog.showDialog once invoked.
 */
package app.calnofen;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shows the dialog for the captured activity once the delay has passed.
final class ShowDialogAction extends Lambda implements Function0 {
    final Activity activity;
    final CalnoFenDialog dialog;
    final CalnoFenDialogConfiguration calnoFenDialogConfiguration;

    /**
     * Only the activity, dialog and configuration are stored; the controller and delay are taken
     * but not kept.
     */
    ShowDialogAction(Activity activity, CalnoFenDialog dialog, Controller controller, long delayAction, CalnoFenDialogConfiguration calnoFenDialogConfiguration) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
        this.calnoFenDialogConfiguration = calnoFenDialogConfiguration;
    }

    /**
     * Satisfies the no-argument function contract and returns Unit, since the result of the action
     * is ignored.
     */
    @Override
    public Object invoke() {
        this.showDialog();
        return Unit.INSTANCE;
    }

    /**
     * All of showDialog's checks run at this point, so the once-only flag or a finishing activity
     * can still stop the dialog.
     */
    public final void showDialog() {
        CalnoFenDialog alwaysOnDialog = this.dialog;
        Activity it = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        alwaysOnDialog.showDialog(it, this.calnoFenDialogConfiguration);
    }
}
