// Stand-in for what the Kotlin Android Extensions plugin (not available with this Kotlin)
// generated for layout screen_connection: the views the connection screen uses without a view
// receiver, found by their R ids in the LayoutContainer's view.
package kotlinx.android.synthetic.main.screen_connection

import com.airbnb.lottie.LottieAnimationView
import com.anchorfree.wifisecuritybusiness.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.btnConnect: LottieAnimationView
    get() = containerView!!.findViewById<LottieAnimationView>(R.id.btnConnect)!!
