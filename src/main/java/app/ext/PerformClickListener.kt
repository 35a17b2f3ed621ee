/*
 * A long press performs a normal click and is consumed only if a click listener ran.
 */
package app.ext

import android.view.View

internal object PerformClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View) = view.performClick()
}
