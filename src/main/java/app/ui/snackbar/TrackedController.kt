/*
 * A base Conductor controller that checks its tracking arguments at construction, styles the
 * system bars through a lazily created StatusBarStyler and reports a view event on each attach.
 * Subclasses build their views in createView, which gets an inflater cloned by the styler. When a
 * context becomes available, a lifecycle listener is registered that runs ConductorInjection and
 * applies fitsSystemWindows after each view is created. The listener is removed when the context
 * goes away. Detach refreshes the system bars, and destroy clears the subclass view cache before
 * the superclass handles the view.
 */
package app.ui.snackbar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.conductor.NamedScreen
import app.conductor.StatusBarStyler
import app.conductor.StyledController
import app.ui.provider.ConductorInjection
import app.conductor.routing.RouterHost
import app.logging.Logger
import com.anchorfree.ucrtracking.Ucr
import com.anchorfree.ucrtracking.events.EventFactory
import com.bluelinelabs.conductor.Controller
import kotlinx.android.extensions.LayoutContainer

abstract class TrackedController : Controller, LayoutContainer, NamedScreen, StyledController {

    /**
     * Each missing key adds its own line to the message, so an empty bundle reports both keys in
     * one IllegalArgumentException.
     */
    constructor(bundle: Bundle) : super(bundle) {
        // Both tracking arguments must be present in the controller's bundle
        var missingArgs = ""
        if (!bundle.containsKey("source_placement")) {
            missingArgs += "source_placement is missing.\n"
        }
        if (!bundle.containsKey("source_action")) {
            missingArgs += "source_action is missing.\n"
        }
        require(missingArgs.isEmpty()) {
            """
                Tracking argument(s) missing!
                ${missingArgs}If you are passing your own bundle, make sure to add the listed key(s).
                Alternatively, you can use com.anchorfree.conductor.createController to create your controller.
            """.trimIndent()
        }
    }

    private val themeDelegate by lazy {
        StatusBarStyler(this)
    }

    open val notes: String = ""
    abstract val screenName: String?
    private val baseActivity get() = activity as? BaseActivity
    /**
     * If the key has no mapping, getString returns the default, so this is empty rather than null.
     */
    private val sourcePlacement by lazy {
        args.getString(
            "source_placement",
            ""
        )
    }
    private val sourceAction by lazy { args.getString("source_action", "") }
    /**
     * The same instance is added in onContextAvailable and removed in onContextUnavailable, so the
     * removal matches the registration.
     */
    private val lifecycleListener: LifecycleListener = object : LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            ConductorInjection.inject(controller)
            applyFitsSystemWindows(view)
        }
    }

    val appRouter: RouterHost? get() = activity as? RouterHost

    protected open val fitsSystemWindows: Boolean get() = false

    /**
     * This is final so that every subclass inflates through the styler's cloned inflater.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val clonedInflater = themeDelegate.cloneInflater(inflater)
        return createView(clonedInflater, container)
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup): View

    override fun getStatusBarColor(): Int? = null

    override fun onAttach(view: View) {
        super.onAttach(view)
        Logger.debug("onAttach $screenName")
        themeDelegate.applySystemBars()
        // Nothing is tracked when screenName is null or when the factory returns no event.
        screenName?.also {
            EventFactory.createViewEvent(
                it, sourcePlacement, sourceAction, notes
            )?.let { event ->
                Ucr.track(event)
            }
        }
    }

    override fun getNavigationBarColor(): Int? = null

    override fun onDetach(view: View) {
        super.onDetach(view)
        Logger.debug("onDetach $screenName")
        themeDelegate.updateSystemBars()
    }

    final override fun getController(): Controller = this

    override val containerView: View? get() = view

    /**
     * A null screenName becomes an empty tag.
     */
    override fun getScreenTag(): String = screenName ?: ""

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        themeDelegate.setScreenContext(context)
        addLifecycleListener(lifecycleListener)
    }

    override fun onContextUnavailable() {
        super.onContextUnavailable()
        removeLifecycleListener(lifecycleListener)
    }

    /**
     * The subclass cache is cleared before the superclass handles the destroyed view.
     */
    override fun onDestroyView(view: View) {
        clearViewCache()
        super.onDestroyView(view)
    }

    /**
     * The activity is asked to adjust its content view only when this is true and the activity is
     * a BaseActivity.
     */
    open fun applyFitsSystemWindows(view: View) {
        view.fitsSystemWindows = fitsSystemWindows
        if (fitsSystemWindows) {
            baseActivity?.adjustContentView()
        }
    }

    /**
     * By default this does nothing, and subclasses that keep view references override it.
     */
    open fun clearViewCache() = Unit

}
