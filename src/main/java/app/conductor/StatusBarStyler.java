/*
 * Styles a screen's system bars on behalf of a StyledController. setScreenContext stores a
 * context, wrapped with a theme from the controller's navigation bar color override when one is
 * given and the wrap succeeds. updateSystemBars reads colors and light-bar flags from that context
 * or from the controller's status bar color resource. It pushes them to the base activity under
 * the controller's screen tag, and applyBarColors asks the activity to restore the values stored
 * under that tag. setScreenContext must run before getScreenContext, cloneInflater (once the
 * activity is ready) or updateSystemBars, or those throw an uninitialized-property exception.
 */
package app.conductor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.base.BaseActivity;
import app.ext.ColorExtensionsKt;
import app.ext.ThemeExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyler {

    private final StyledController controller;
    /**
     * Stays null until setScreenContext runs; every read below checks it and throws rather than
     * returning null.
     */
    private Context screenContext;

    public StatusBarStyler(StyledController controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        this.controller = controller;
    }

    public final Context getScreenContext() {
        final Context context = screenContext;
        if (context == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
        return context;
    }

    public final LayoutInflater cloneInflater(LayoutInflater inflater) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Before the base activity is ready, the caller's inflater comes back unchanged, so
        // screenContext is not needed yet.
        if (!ActivityUtilsKt.isBaseActivityReady(controller)) return inflater;
        final Context ctx = screenContext;
        if (ctx == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
        // Views inflated through the clone resolve theme attributes against screenContext instead
        // of the inflater's original context.
        final LayoutInflater cloned = inflater.cloneInContext(ctx);
        Intrinsics.checkExpressionValueIsNotNull(cloned, "inflater.cloneInContext(screenContext)");
        return cloned;
    }

    public final void setScreenContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A non-null override is passed as an int to wrapWithTheme; null leaves the context as
        // given.
        final Integer overrideNavigationBarColor = controller.getNavigationBarColor();
        if (overrideNavigationBarColor != null) {
            // Keep the original context when no themed one could be made.
            final Context themedContext = ThemeExtensionsKt.wrapWithTheme(context, overrideNavigationBarColor.intValue());
            if (themedContext != null) {
                context = themedContext;
            }
        }
        screenContext = context;
    }

    public final void applySystemBars() {
        // The readiness check lives here, and updateSystemBars has none, so a direct call to
        // updateSystemBars needs the base activity already available.
        if (!ActivityUtilsKt.isBaseActivityReady(controller)) return;
        updateSystemBars();
    }

    public final void applyBarColors() {
        final StyledController controller = this.controller;
        if (!ActivityUtilsKt.isBaseActivityReady(controller)) return;
        final BaseActivity activity = ActivityUtilsKt.getBaseActivity(controller);
        // Navigation bar, status bar and system UI visibility are restored in that order, each
        // looked up by the same screen tag.
        activity.restoreNavigationBarColor(controller.getScreenTag());
        activity.restoreStatusBarColor(controller.getScreenTag());
        activity.restoreSystemUiVisibility(controller.getScreenTag());
    }

    public void updateSystemBars() {
        final StyledController controller = this.controller;
        // Update the system status bar to the controller's own color resource or,
        // for >= 21, to the color specified in <item name="android:statusBarColor" />
        // of the current screen Theme.
        final Integer statusBarColorRes = controller.getStatusBarColor();
        final Integer statusBarColor;
        if (statusBarColorRes != null) {
            final Resources resources = ActivityUtilsKt.getBaseActivity(controller).getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "baseActivity.resources");
            // A controller-supplied resource is resolved through the activity's resources, not
            // screenContext, and wins over any theme value.
            statusBarColor = ColorExtensionsKt.getColorCompat(resources, statusBarColorRes.intValue());
        }
        else {
            // Below API 21 with no resource, the color stays null and applyStatusBarColor is
            // skipped entirely.
            if (Build.VERSION.SDK_INT < 21) statusBarColor = null;
            else {
                final Context context = screenContext;
                if (context == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
                statusBarColor = ThemeExtensionsKt.getThemeColorFromContext(context, android.R.attr.statusBarColor);
            }
        }
        if (statusBarColor != null) {
            ActivityUtilsKt.getBaseActivity(controller).applyStatusBarColor(statusBarColor, controller.getScreenTag());
        }
        // For >= 21, update the system navigation bar to
        // the color specified in <item name="android:navigationBarColor" />
        // of the current screen Theme.
        if (Build.VERSION.SDK_INT >= 21) {
            final Context context = screenContext;
            if (context == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
            final int navigationBarColor = ThemeExtensionsKt.getThemeColorFromContext(context, android.R.attr.navigationBarColor);
            ActivityUtilsKt.getBaseActivity(controller).applyNavigationBarColor(navigationBarColor, controller.getScreenTag());
        }
        final Window window = ActivityUtilsKt.getBaseActivity(controller).getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "baseActivity.window");
        final View decor = window.getDecorView();
        // The flags start from the decor view's current value, so bits other than the two
        // light-bar flags pass through untouched.
        final int oldSystemUiFlags = decor.getSystemUiVisibility();
        int systemUiFlags = oldSystemUiFlags;
        // For >= 23, update the "light status bar" to match the theme attr.
        if (Build.VERSION.SDK_INT >= 23) {
            final Context context = screenContext;
            if (context == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
            // When the attribute is true, the OR sets only the light-status bit; when false, AND
            // with its complement clears only that bit and leaves the rest as read.
            systemUiFlags = ThemeExtensionsKt.getBooleanFromTheme(context, android.R.attr.windowLightStatusBar) ?
                systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiFlags & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // For >= 27, update the "light navigation bar" to match the theme attr.
        if (Build.VERSION.SDK_INT >= 27) {
            final Context context = screenContext;
            if (context == null) Intrinsics.throwUninitializedPropertyAccessException("screenContext");
            systemUiFlags = ThemeExtensionsKt.getBooleanFromTheme(context, android.R.attr.windowLightNavigationBar) ?
                systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : systemUiFlags & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // The flags are applied even when unchanged; below API 23 this is just the decor view's
        // original value passed back under the screen tag.
        ActivityUtilsKt.getBaseActivity(controller).applySystemUiVisibility(systemUiFlags, controller.getScreenTag());
    }
}
