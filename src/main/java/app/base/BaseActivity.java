/*
 * Base screen that lets callers change the status bar colour, navigation bar colour and system UI
 * visibility flags, and later undo them, keyed by a string tag. onCreate records the window's
 * starting values, and each restore method writes them back only when its tag matches the tag of
 * the most recent apply of the same kind. Colour changes take effect only on API 21 and up, and on
 * older devices those apply and restore calls do nothing. onDestroy clears the shared disposable
 * set.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

import app.ext.ViewExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Cleared in onDestroy; clear drops the current subscriptions but leaves the set usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private int savedStatusBarColor;
    private int savedNavigationBarColor;
    /**
     * Tag of the last applyStatusBarColor caller, null until the first apply; a restore with any
     * non-null tag does nothing while it is null.
     */
    private String statusBarTag;
    private int savedSystemUiVisibility;
    private String navigationBarTag;
    private String systemUiTag;

    public final void applyNavigationBarColor(int color, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            // On API 21+ the translucent-status flag must be off and the system-bar-backgrounds
            // flag on, or the bar colour set below is not drawn.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.navigationBarTag = tag;
            w.setNavigationBarColor(color);
        }
    }

    public final void restoreNavigationBarColor(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        // Only the last caller can restore. For example, apply red with tag "a", then blue with
        // tag "b": restore("a") does nothing, and restore("b") goes back to the launch colour.
        if (Build.VERSION.SDK_INT >= 21 && Intrinsics.areEqual(this.navigationBarTag, tag)) {
            Window w = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            // Writes back the colour captured in onCreate, not the colour that was showing before
            // the matching apply.
            w.setNavigationBarColor(this.savedNavigationBarColor);
        }
    }

    public final void adjustContentView() {
        View content = findViewById(android.R.id.content);
        Intrinsics.checkExpressionValueIsNotNull(content, "findViewById<ViewGroup>(android.R.id.content)");
        // Passes the content root to the inset extension so it is laid out again against the
        // current system bars.
        ViewExtensionsKt.requestApplyInsetsCompat(content);
    }

    public void applyStatusBarColor(int color, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.statusBarTag = tag;
            w.setStatusBarColor(color);
        }
    }

    public void restoreStatusBarColor(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        if (Build.VERSION.SDK_INT >= 21 && Intrinsics.areEqual(this.statusBarTag, tag)) {
            Window w = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            w.setStatusBarColor(this.savedStatusBarColor);
        }
    }

    public final void applySystemUiVisibility(int flags, String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // The tag is always recorded, so the latest caller's restore is the one that acts. Skips
        // only when the flags are already on screen.
        this.systemUiTag = tag;
        if (flags != getWindow().getDecorView().getSystemUiVisibility()) {
            Window w = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            View decor = w.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decor, "window.decorView");
            decor.setSystemUiVisibility(flags);
        }
    }

    public final void restoreSystemUiVisibility(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // Unlike the colour methods there is no API check here, and below API 21 the saved flags
        // are never captured and stay 0.
        if (Intrinsics.areEqual(this.systemUiTag, tag)) {
            Window w = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(w, "window");
            View decor = w.getDecorView();

            Intrinsics.checkExpressionValueIsNotNull(decor, "window.decorView");
            decor.setSystemUiVisibility(this.savedSystemUiVisibility);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so injected members are set before any restored
        // fragments attach.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
        // Snapshot of the window's starting values that every restore method returns to.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            this.savedStatusBarColor = w.getStatusBarColor();
            this.savedNavigationBarColor = w.getNavigationBarColor();
            View decorView = w.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "decorView");
            this.savedSystemUiVisibility = decorView.getSystemUiVisibility();
        }
    }

    @Override
    protected void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }
}
