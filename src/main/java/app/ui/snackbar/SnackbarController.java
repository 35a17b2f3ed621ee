/*
 * Base for Conductor views that keeps one Snackbar reference so subclasses can show one and
 * dismiss it later. It serves its own root view as the container for view lookups. When the view
 * is destroyed, it clears the cache of looked-up views before passing the call on.
 */
package app.ui.snackbar;

import android.os.Bundle;
import android.view.View;

import architecture.flow.BaseUiEvent;
import architecture.flow.UiEvent;
import app.conductor.BaseView;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

public abstract class SnackbarController<E extends BaseUiEvent, D extends UiEvent> extends BaseView<E, D> implements LayoutContainer {
    /**
     * The snackbar a subclass stored through setSnackbar; it stays null until one is set.
     */
    private Snackbar snackbar;
    private HashMap viewCache;

    protected final Snackbar getSnackbar() {
        return this.snackbar;
    }

    public SnackbarController(Bundle args) {
        super(args);
        Intrinsics.checkParameterIsNotNull(args, "bundle");
    }

    // Clears the cached view lookups.
    public void _$_clearFindViewByIdCache() {
        // The cache may be null, in which case clearing does nothing.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * When no snackbar has been stored, this does nothing.
     */
    public void dismissSnackbar() {
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public View getContainerView() {
        return this.getView();
    }

    @Override
    protected void onDestroyView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The cache is cleared before the parent handles destruction, so lookups made after this
        // point do not return views from the destroyed layout.
        this._$_clearFindViewByIdCache();
        super.onDestroyView(view);
    }

    /**
     * Replacing the stored snackbar does not dismiss the old one.
     */
    protected final void setSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
