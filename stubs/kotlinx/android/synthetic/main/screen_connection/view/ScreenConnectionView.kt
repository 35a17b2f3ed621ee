// Stand-in for what the Kotlin Android Extensions plugin (not available with this Kotlin)
// generated for layout screen_connection: the views of the connection screen, found by their
// R ids under the given view.
package kotlinx.android.synthetic.main.screen_connection.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.anchorfree.wifisecuritybusiness.R

val View.btnConnect: LottieAnimationView get() = findViewById<LottieAnimationView>(R.id.btnConnect)!!
val View.connectBtnContainer: View get() = findViewById<View>(R.id.connectBtnContainer)!!
val View.connectLabel: TextView get() = findViewById<TextView>(R.id.connectLabel)!!
val View.connectRing: ImageView get() = findViewById<ImageView>(R.id.connectRing)!!
val View.connectTimer: TextView get() = findViewById<TextView>(R.id.connectTimer)!!
val View.currentVL: View get() = findViewById<View>(R.id.currentVL)!!
val View.locationImg: ImageView get() = findViewById<ImageView>(R.id.locationImg)!!
val View.locationTitle: TextView get() = findViewById<TextView>(R.id.locationTitle)!!
val View.protectionStateDescription: TextView get() = findViewById<TextView>(R.id.protectionStateDescription)!!
val View.snackbarContainer: View get() = findViewById<View>(R.id.snackbarContainer)!!
val View.trafficCount: TextView get() = findViewById<TextView>(R.id.trafficCount)!!
