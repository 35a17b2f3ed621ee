/*
 * Stand-in for the Kotlin Android Extensions synthetic accessors of layout screen_settings (that
 * compiler plugin is not available with this Kotlin): only the views that the code uses, looked
 * up by id in the view, or in the controller's view.
 */
package kotlinx.android.synthetic.main.screen_settings

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.anchorfree.wifisecuritybusiness.R
import kotlinx.android.extensions.LayoutContainer

val View.recycler: RecyclerView get() = findViewById(R.id.recycler)!!

val View.version: TextView get() = findViewById(R.id.version)!!

val LayoutContainer.progress: FrameLayout get() = containerView!!.findViewById(R.id.progress)!!
