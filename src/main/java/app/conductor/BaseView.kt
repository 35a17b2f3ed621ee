/*
 * Base Conductor controller that refuses to construct without two tracking keys in its bundle,
 * inflates its view through a status bar styler, and on every attach subscribes the presenter to
 * the view's event stream, passing each emitted item to setData and then processData. When a
 * context becomes available it runs injection, gives the styler the context and registers a
 * listener that routes Conductor's postCreateView to this class. Subscriptions made on attach go
 * into a CompositeDisposable that is cleared on detach, together with the presenter's own. A view
 * tracker exists from onCreateView until onDestroyView.
 */
package app.conductor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.BasePresenter
import architecture.flow.BaseUiEvent
import architecture.flow.UiEvent
import app.scheduler.SchedulerProvider
import app.ui.provider.ConductorInjection
import app.conductor.routing.RouterHost
import app.ext.hideKeyboard
import app.logging.Logger
import com.anchorfree.ucrtracking.events.UcrEvent
import com.bluelinelabs.conductor.Controller
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class BaseView<E : BaseUiEvent, D : UiEvent>(bundle: Bundle) :
    Controller(bundle), StyledController, NamedScreen {

    /**
     * Every missing key is collected before the check, so one IllegalArgumentException names all
     * of them; a bundle with neither key gets two lines in the message.
     */
    init {
        var invalidArguments = ""
        if (!bundle.containsKey("source_placement")) {
            invalidArguments += "source_placement is missing.\n"
        }
        if (!bundle.containsKey("source_action")) {
            invalidArguments += "source_action is missing.\n"
        }
        require(invalidArguments.isEmpty()) {
            """
                Tracking argument(s) missing!
                ${invalidArguments}If you are passing your own bundle, make sure to add the listed key(s).
                Alternatively, you can use com.anchorfree.conductor.createController<T>() to create your controller.
            """.trimIndent()
        }
    }

    /**
     * Lazy, so the styler is built on first use and not during construction.
     */
    private val themeDelegate by lazy { StatusBarStyler(this) }
    private val baseActivity: BaseActivity?
        get() = activity as? BaseActivity
    private val notes: String = ""
    private val keyboardClosedOnEnter = true

    /**
     * Read once from args and cached; the init check means the key is present, so the empty
     * default is used only when the stored value is null.
     */
    private val sourcePlacementDelegate: String by lazy {
        args.getString("source_placement", "")
    }
    private val sourceActionDelegate: String by lazy {
        args.getString("source_action", "")
    }
    /**
     * Falls back to an empty tag when screenName is null.
     */
    override fun getScreenTag(): String = screenName ?: ""

    /**
     * Lateinit: onAttach and onDetach read it, so it must be assigned before the first attach or
     * access throws.
     */
    lateinit var presenter: BasePresenter<E, D>
    private val compositeDisposable = CompositeDisposable()
    /**
     * Added in onContextAvailable and removed in onContextUnavailable, so postCreateView only runs
     * while a context is available.
     */
    private val lifecycleListener = object : LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) = this@BaseView.postCreateView(view)
    }
    lateinit var appSchedulers: SchedulerProvider

    final override fun getController(): Controller = this

    override fun getStatusBarColor(): Int? = null
    override fun getNavigationBarColor(): Int? = null
    abstract val screenName: String?

    private var viewTracker: BaseViewTracker? = null

    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup): View
    protected abstract fun createEventObservable(view: View): Observable<E>

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected open fun onTrackUiViewEvent(event: UcrEvent) {
    }

    protected fun setData(data: D) {
    }

    open fun processData(view: View, newData: D) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // A new tracker is made for each created view and released in onDestroyView, which keeps
        // one tracker per view.
        viewTracker = BaseViewTracker(this, ::onTrackUiViewEvent)
        Logger.debug("onCreateView $screenName")
        return inflateView(themeDelegate.cloneInflater(inflater), container)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        Logger.debug("onAttach $screenName")
        // viewTracker is set in onCreateView, so attaching without a created view throws here.
        requireNotNull(viewTracker).trackUiViewWhenShownOnScreen()
        // Applies the screen's bar colours on each attach; onDetach calls updateSystemBars after
        // super.onDetach.
        themeDelegate.applySystemBars()
        if (isKeyboardClosedOnEnter) {
            view.hideKeyboard()
        }
        // Each attach makes a new subscription; it is disposed on detach, so a later re-attach
        // subscribes again with a fresh event stream.
        val disposable = presenter.observe(createEventObservable(view))
            .subscribe({ newData ->
                setData(newData)
                processData(view, newData)
            }, ErrorConsumer)
        addDisposable(disposable)
    }

    override fun onDetach(view: View) {
        Logger.debug("onDetach $screenName")
        // Clearing before super.onDetach stops data from reaching processData for a view that is
        // being detached.
        clearDisposables()
        presenter.clearDisposables()
        super.onDetach(view)
        themeDelegate.updateSystemBars()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        Logger.debug("onDestroyView $screenName $this")
        // Set to null after release, so an attach without a new onCreateView fails at
        // requireNotNull.
        viewTracker?.release()
        viewTracker = null
    }

    override fun onDestroy() {
        Logger.debug("onDestroy $screenName")
        super.onDestroy()
    }

    override fun onContextAvailable(context: Context) {
        super.onContextAvailable(context)
        // Runs before the listener is added, on every context availability.
        ConductorInjection.inject(this)
        themeDelegate.setScreenContext(context)
        addLifecycleListener(lifecycleListener)
    }

    fun getSourcePlacement(): String =
        sourcePlacementDelegate

    fun getSourceAction(): String =
        sourceActionDelegate

    protected open fun getFitsSystemWindows(): Boolean = false

    /** whether the keyboard is hidden when the view is attached */
    protected open val isKeyboardClosedOnEnter: Boolean get() = keyboardClosedOnEnter
    open fun getNotes(): String = notes

    fun getScreenContext(): Context = themeDelegate.screenContext

    fun getAppRouter(): RouterHost? = activity as? RouterHost
    /**
     * Sets the flag on the created view; only when it is true is the activity asked to adjust its
     * content view, and that is skipped when the activity is not a BaseActivity.
     */
    protected open fun postCreateView(view: View) {
        Logger.debug("postCreateView $screenName $this")
        view.fitsSystemWindows = getFitsSystemWindows()
        if (getFitsSystemWindows()) {
            baseActivity?.adjustContentView()
        }
    }

    override fun onContextUnavailable() {
        super.onContextUnavailable()
        removeLifecycleListener(lifecycleListener)
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container usable
     * for later attaches.
     */
    fun clearDisposables() {
        compositeDisposable.clear()
    }

    /**
     * Error handler for the presenter subscription: every error is thrown again as a
     * RuntimeException with the original error as its cause.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            wrapError(t)
        }

        private fun wrapError(e: Throwable) {
            throw RuntimeException("Handle Rx flow exception", e)
        }
    }
}
