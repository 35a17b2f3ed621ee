/*
 * Helpers for views that hide the keyboard, wire bottom navigation items, check on-screen
 * visibility and request window insets by API level.
 */
package app.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

fun View.hideKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Assumes the first child is the menu view; otherwise the cast throws ClassCastException.
 */
val BottomNavigationView.menuView: BottomNavigationMenuView
    get() = getChildAt(0)
        .let { view -> view as BottomNavigationMenuView }

/**
 * Each item's long press is routed to a plain click.
 */
fun BottomNavigationView.disableAccessibility() {
    menuView
        .children
        .forEach { it.setOnLongClickListener(PerformClickListener) }
}

fun View.isInVisibleRect(): Boolean {
    val displayMetrics = Resources.getSystem().displayMetrics

    val visibleRect = Rect()
        .also { rect ->
            getGlobalVisibleRect(rect)
        }

    val screenRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    // True only if the view's globally visible rectangle overlaps the full screen bounds.
    return visibleRect.intersect(screenRect)
}

fun View.requestApplyInsetsCompat() {
    // API 20 and later use requestApplyInsets, and older releases fall back to
    // requestFitSystemWindows.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        requestApplyInsets()
    else
        requestFitSystemWindows()
}
