/*
 * Shows a dialog as a Conductor controller whose whole setup lives in its argument Bundle, so it
 * can be rebuilt from saved state. The convenience constructor packs the texts, button labels,
 * tag, tracking values and leanback flag into the bundle and sets the listener as target
 * controller. The lazy properties unpack these values on first use. onContextAvailable wraps the
 * context in the dialog theme before onCreateView inflates with it. postCreateView then fills the
 * views, wires the buttons to pop the dialog and notify the listener with the dialog tag, and
 * records a view event.
 */
package app.ui.listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.conductor.BaseController
import app.conductor.ResourceIds
import app.ext.ThemeExtensionsKt
import app.ext.ViewClickExtensionsKt
import com.anchorfree.ucrtracking.Ucr
import com.anchorfree.ucrtracking.events.EventFactory
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.anchorfree.wifisecuritybusiness.R

/**
 * T must be both a Controller and a DialogListener. That lets it be set as the target
 * controller and later cast back to the listener.
 */
class DialogViewController<T> : BaseController
        where T : Controller, T : DialogListener {

    // Each delegate reads its key once, on first access; the keys must match those written in the
    // convenience constructor, or the value comes back null.
    private val titleDelegate by lazy { args.getString("dialog_title") }
    private val textDelegate by lazy { args.getString("dialog_text") }
    private val positiveCtaDelegate by lazy { args.getString("dialog_positive") }
    private val negativeCtaDelegate by lazy { args.getString("dialog_negative") }
    private val dialogTagDelegate by lazy { args.getString("dialog_dialog_tag") }
    private val positiveTrackingActionDelegate by lazy { args.getString("dialog_positive_tracking_action") }
    private val negativeTrackingActionDelegate by lazy { args.getString("dialog_negative_tracking_action") }
    // getBoolean gives false when the key is absent, so a bundle without it means non-leanback.
    private val isLeanbackModeDelegate by lazy { args.getBoolean("dialog_is_leanback_mode") }
    // The cast uses the target set in the convenience constructor and is first evaluated when a
    // button is clicked.
    private val dialogListenerDelegate by lazy { targetController as DialogListener }
    // The default empty string is returned when the key is missing, so the view event gets a
    // non-null placement.
    private val sourcePlacementDelegate by lazy { args.getString("source_placement", "") }
    private val sourceActionDelegate by lazy { args.getString("source_action", "") }

    // These are plain getters over the lazy delegates, and sourcePlacement is the only one visible
    // outside the class.
    private val dialogTag get() = dialogTagDelegate
    private val dialogListener get() = dialogListenerDelegate
    private val title get() = titleDelegate
    private val text get() = textDelegate
    private val positiveCta get() = positiveCtaDelegate
    private val negativeCta get() = negativeCtaDelegate
    private val positiveTrackingAction get() = positiveTrackingActionDelegate
    private val negativeTrackingAction get() = negativeTrackingActionDelegate
    private val isLeanbackMode get() = isLeanbackModeDelegate
    val sourcePlacement get() = sourcePlacementDelegate
    private val sourceAction get() = sourceActionDelegate
 
    // This is assigned in onContextAvailable, which must run before onCreateView reads it, or the
    // lateinit access throws.
    private lateinit var screenContext: Context

    // Every argument goes into the bundle so the bundle constructor can restore the dialog. A null
    // title or negative label is stored as null and later hides its view.
    constructor(
        listener: T,
        title: String?,
        text: String,
        positiveCta: String,
        negativeCta: String? = null,
        dialogTag: String,
        sourcePlacement: String,
        sourceAction: String = "auto",
        positiveTrackingAction: String? = null,
        negativeTrackingAction: String? = null,
        isLeanbackMode: Boolean = false
    ) : this(
        Bundle().apply {
            putString("dialog_title", title)
            putString("dialog_text", text)
            putString("dialog_positive", positiveCta)
            putString("dialog_negative", negativeCta)
            putString("dialog_dialog_tag", dialogTag)
            putString("source_placement", sourcePlacement)
            putString("source_action", sourceAction)
            putString("dialog_positive_tracking_action", positiveTrackingAction)
            putString("dialog_negative_tracking_action", negativeTrackingAction)
            putBoolean("dialog_is_leanback_mode", isLeanbackMode)
        }
    ) {

        // The listener is kept as the target controller rather than in a field, and dialogListener
        // reads it back from there.
        setTargetController(listener)
    }

    // Conductor calls this when it re-creates the controller from its bundle; no code here calls
    // it directly.
    @Suppress("unused")
    constructor(bundle: Bundle) : super(bundle)

    // Both changes default to 100 ms fades; false keeps the screen underneath in view on push, so
    // the dialog overlays it.
    fun transaction(
        pushChangeHandler: ControllerChangeHandler = FadeChangeHandler(100L, false),
        popChangeHandler: ControllerChangeHandler = FadeChangeHandler(100L, false)
    ): RouterTransaction = RouterTransaction.with(this)
        .pushChangeHandler(pushChangeHandler)
        .popChangeHandler(popChangeHandler)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The inflater passed in is ignored in favour of the themed context, so the layout picks
        // up the dialog style.
        return LayoutInflater.from(screenContext).inflate(R.layout.layout_dialog, container, false)
    }

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // Uses the conductorDialogStyle theme attribute when the current theme defines it,
        // otherwise Dialog_Default.
        screenContext = ThemeExtensionsKt.wrapWithTheme(context,
            ThemeExtensionsKt.getThemeResourceOrDefault(context,
                R.attr.conductorDialogStyle,
                R.style.Dialog_Default
            )
        )
    }

    override fun postCreateView(view: View) {
        super.postCreateView(view)
        val dialogTitle = view.findViewById<TextView>(ResourceIds.dialogTitle)!!
        dialogTitle.text = title
        // A null title hides the view instead of showing it empty.
        dialogTitle.isVisible = title != null

        val dialogText = view.findViewById<TextView>(ResourceIds.dialogText)!!
        dialogText.text = text

        val dialogCtaPositive = view.findViewById<Button>(ResourceIds.dialogCtaPositive)!!
        dialogCtaPositive.text = positiveCta
        // Order: the dialog pops first, then the listener hears of the click, then tracking runs.
        ViewClickExtensionsKt.setSmartClickListener(dialogCtaPositive) {
            dismiss()
            dialogListener.onPositiveCtaClicked(dialogTag)
            // A click is tracked only when a tracking action was supplied, with empty strings for
            // the other fields.
            positiveTrackingAction?.let {
                Ucr.track(EventFactory.createClickEvent(dialogTag, it, "", "", "", ""))
            }
        }
        // In leanback mode the positive button is made focusable and takes focus, so a remote can
        // press it at once.
        if (isLeanbackMode) {
            dialogCtaPositive.isFocusableInTouchMode = isLeanbackMode
            dialogCtaPositive.isFocusable = isLeanbackMode
            dialogCtaPositive.requestFocus()
        }

        val dialogCtaNegative = view.findViewById<Button>(ResourceIds.dialogCtaNegative)!!
        // Without a negative label the button is hidden and gets no click listener.
        if (negativeCta != null) {
            dialogCtaNegative.text = negativeCta
            ViewClickExtensionsKt.setSmartClickListener(dialogCtaNegative) {
                dismiss()
                dialogListener.onNegativeCtaClicked(dialogTag)
                negativeTrackingAction?.let {
                    Ucr.track(EventFactory.createClickEvent(dialogTag, it, "", "", "", ""))
                }
            }
            // The negative button becomes focusable but does not request focus, so initial focus
            // stays on the positive one.
            if (isLeanbackMode) {
                dialogCtaNegative.isFocusableInTouchMode = isLeanbackMode
                dialogCtaNegative.isFocusable = isLeanbackMode
            }
        } else {
            dialogCtaNegative.isVisible = false
        }

        val dialogBackground = view.findViewById<FrameLayout>(ResourceIds.dialogBackground)!!
        // A background tap only dismisses: the listener is not called and no click is tracked.
        ViewClickExtensionsKt.setSmartClickListener(dialogBackground) { dismiss() }
        // This runs each time the view is created, so a recreated view records another view event.
        Ucr.track(EventFactory.createViewEvent(dialogTag, sourcePlacement, sourceAction, ""))
    }

    // Back is always consumed; it pops the dialog without notifying the listener.
    override fun handleBack(): Boolean {
        dismiss()
        return true
    }

    private fun dismiss() {
        // This pops this instance by reference, not simply whatever is on top of the router.
        router.popController(this)
    }
}
