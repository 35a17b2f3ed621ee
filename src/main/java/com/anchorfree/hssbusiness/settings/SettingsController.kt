package com.anchorfree.hssbusiness.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import architecture.flow.ActionStatus
import architecture.flow.UiState
import app.ui.listener.DialogViewController
import app.ui.listener.DialogListener
import app.ui.snackbar.SnackbarController
import app.ext.ContextExtensionsKt
import com.anchorfree.hssbusiness.login.holder.AdapterItem
import com.anchorfree.hssbusiness.settings.adapter.SettingsAdapter
import com.anchorfree.hssbusiness.login.holder.SettingsItem
import com.anchorfree.hssbusiness.login.holder.SettingsSwitchItem
import app.logging.Logger
import app.settings.SettingsUiData
import app.settings.SettingsUiEvent
import app.settings.SettingsVpnState
import com.anchorfree.wifisecuritybusiness.R
import com.crashlytics.android.Crashlytics
import io.reactivex.Emitter
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.screen_settings.*
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.HelpCenterUiConfig
import zendesk.support.guide.ViewArticleActivity

/**
 * Settings screen controller: each SettingsUiData update redraws a list of toggles and links and
 * reacts to the sign-out status, while user actions go upstream as SettingsUiEvent values through
 * the emitter captured in createEventObservable.
 */
class SettingsController(
    bundle: Bundle
) :
    SnackbarController<SettingsUiEvent, SettingsUiData>(bundle),
    DialogListener {

    /**
     * Used as the dialogs' source placement and sent inside every SettingToggledUiEvent.
     */
    override val screenName: String
        get() = "scn_settings"

    /**
     * Assigned only when the observable from createEventObservable is subscribed; as a lateinit
     * property, any onNext before that throws UninitializedPropertyAccessException.
     */
    private lateinit var eventEmitter: Emitter<SettingsUiEvent>

    /** Set while the error of a failed sign-out is on screen, so that it shows once. */
    private var signOutErrorShown = false

    /**
     * Used only from the Contact Us row, which exists only when contactEmails is non-empty.
     */
    @Inject
    lateinit var contactUsRouter: ContactUsRouter

    /**
     * Does nothing when resources is null. The tag "dlg_sign_out" must match the branch in
     * onPositiveCtaClicked that emits LogoutUiEvent.
     */
    private fun showSignOutDialog() {
        val res = resources ?: return

        router.pushController(
            DialogViewController(
                this,
                title = res.getString(R.string.dialog_sign_out_title),
                text = res.getString(R.string.dialog_sign_out_text),
                positiveCta = res.getString(R.string.dialog_sign_out_cta_positive),
                negativeCta = res.getString(R.string.dialog_sign_out_cta_negative),
                dialogTag = "dlg_sign_out",
                sourcePlacement = screenName,
                positiveTrackingAction = "btn_sign_out"
            ).transaction()
        )
    }

    /**
     * A null error logs an empty message, and the dialog still appears with the generic text.
     */
    private fun handleSignOutError(logoutStatus: ActionStatus) {
        val error = logoutStatus.error
        Logger.error(error?.message.orEmpty())
        showSignOutError(error)
    }

    /**
     * The message falls back to the generic login error string when the throwable or its
     * localizedMessage is null. With no negative CTA, the single button reuses the sign-out
     * positive label. Its tag maps to LogoutErrorConsumedUiEvent.
     */
    private fun showSignOutError(throwable: Throwable?) {
        val res = resources ?: return

        val message =
            (throwable?.localizedMessage
                ?: res.getString(R.string.screen_login_error_generic_error))

        router.pushController(
            DialogViewController(
                this,
                title = "",
                text = message,
                positiveCta = res.getString(R.string.dialog_sign_out_cta_positive),
                negativeCta = null,
                dialogTag = "dlg_sign_out_error",
                sourcePlacement = screenName
            ).transaction()
        )
    }

    private fun hideProgress() {
        progress.visibility = View.GONE
    }

    private fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    /**
     * Keeps only items whose name is one of the four listed keys, in input order. Duplicates pass
     * through, and an empty or unmatched list yields an empty result.
     */
    private fun filterSettings(vpnStateList: List<SettingsVpnState>): List<SettingsVpnState> {
        val filtered = mutableListOf<SettingsVpnState>()
        for (item in vpnStateList) {

            val include = when (item.name) {
                "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.turn_off_while_sleep",
                "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.start_on_boot",
                "com.anchorfree.notifications.NotificationProvider.show_low_risk_notification",
                "com.anchorfree.notifications.NotificationProvider.show_notifications" -> {
                    true
                }
                else -> {
                    false
                }
            }

            if (include) {
                filtered.add(item)
            }
        }
        return filtered
    }

    /**
     * Any exception from opening the browser is reported to Crashlytics and swallowed, so the
     * click has no visible effect.
     */
    private fun openUrl(view: View, resId: Int) {
        try {
            ContextExtensionsKt.openBrowser(getScreenContext(), view.resources.getString(resId))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds a new list and replaces all adapter items on every call. The cast relies on
     * postCreateView having installed a SettingsAdapter.
     */
    private fun drawSettings(view: View, func: MutableList<AdapterItem>.() -> Unit) {
        val settings = ArrayList<AdapterItem>()
        settings.func()
        (view.recycler.adapter as SettingsAdapter).setItems(settings)
    }

    /**
     * Row order: one switch per state, then policy, terms and support, then Contact Us if there
     * are emails, then sign-out with userName as its description. For example, two states and no
     * contact emails give six rows.
     */
    private fun drawItems(
        view: View,
        userName: String,
        newData: List<SettingsVpnState>,
        contactEmails: List<String>
    ) {
        drawSettings(view) {
            newData.forEach {
                // The listener passes back the toggled state, which is forwarded unchanged with
                // screenName.
                addSwitchListItem(it) { vpnState ->
                    eventEmitter.onNext(SettingsUiEvent.SettingToggledUiEvent(screenName, vpnState))
                }
            }
            addTitledItemFromResource(view.context, R.string.screen_settings_policy) {
                openBrowserWithPolicy(view)
            }
            addTitledItemFromResource(view.context, R.string.screen_settings_terms) {
                openBrowserWithTerms(view)
            }
            addTitledItemFromResource(view.context, R.string.screen_settings_support) {
                openSupportScreen(view)
            }
            if (contactEmails.isNotEmpty()) {
                addTitledItemFromResource(view.context, R.string.screen_settings_contact_us) {
                    // Throws if the controller has no activity when the row is clicked.
                    contactUsRouter.open(activity!!, contactEmails)
                }
            }
            addDescribedClickableItem(
                view.context.getString(R.string.screen_settings_sign_out),
                userName
            ) { showSignOutDialog() }
        }
    }

    private fun MutableList<AdapterItem>.addTitledItemFromResource(
        context: Context,
        titleResId: Int,
        onClick: () -> Unit
    ) {
        addClickableItem(context.getString(titleResId), onClick)
    }

    private fun MutableList<AdapterItem>.addSwitchListItem(
        item: SettingsVpnState,
        listener: (SettingsVpnState) -> Unit
    ) {
        add(SettingsSwitchItem(item, listener))
    }

    private fun MutableList<AdapterItem>.addClickableItem(title: String, onItemClick: () -> Unit) {
        // Plain rows carry an empty description; only the sign-out row shows one.
        add(SettingsItem(title, "", onItemClick))
    }

    private fun MutableList<AdapterItem>.addDescribedClickableItem(
        title: String,
        description: String,
        onItemClick: () -> Unit
    ) {
        add(SettingsItem(title, description, onItemClick))
    }

    private fun openBrowserWithPolicy(view: View) {
        openUrl(view, R.string.policy)
    }

    private fun openBrowserWithTerms(view: View) {
        openUrl(view, R.string.terms)
    }

    private fun openSupportScreen(view: View) {
        val helpCenterConfig = HelpCenterUiConfig.Builder()
            // We can limit all Support Center experiences to only contain certain articles
            .withArticlesForCategoryIds(listOf(360001001472))
            // We can disable/hide elements of Support Center UI
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .config()

        // Configure a single Article screen
        val articleConfig =
            ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config()

        // Show HelpCenter using the specified UI configuration & Article configuration
        HelpCenterActivity.builder()
            .show(view.context, helpCenterConfig, articleConfig)
    }

    /**
     * Cancelling either dialog emits nothing, so a sign-out error stays in ERROR state until its
     * positive button is clicked.
     */
    override fun onNegativeCtaClicked(dialogTag: String) {
    }

    /**
     * Tags other than the two known ones are ignored.
     */
    override fun onPositiveCtaClicked(dialogTag: String) {
        when (dialogTag) {
            "dlg_sign_out" -> {
                eventEmitter.onNext(SettingsUiEvent.LogoutUiEvent.instance)
            }
            "dlg_sign_out_error" -> {
                eventEmitter.onNext(SettingsUiEvent.LogoutErrorConsumedUiEvent.instance)
            }
        }
    }

    /**
     * The whole list is redrawn on every update, even when only the logout status changed.
     */
    override fun processData(view: View, newData: SettingsUiData) {
        super.processData(view, newData)
        drawItems(
            view,
            newData.currentEmail,
            filterSettings(newData.sortedVpnStates),
            newData.contactEmails
        )

        // Clearing the flag on any non-ERROR state lets a later failure show again: ERROR, ERROR
        // shows one dialog, while ERROR, IN_PROGRESS, ERROR shows two.
        if (newData.logoutStatus.state != UiState.ERROR) {
            signOutErrorShown = false
        }
        when (newData.logoutStatus.state) {
            UiState.IDLE -> {
                hideProgress()
                // Only an idle, logged-out state navigates away. If getAppRouter returns null, the
                // screen stays.
                if (!newData.isLoggedIn) {
                    getAppRouter()?.let {
                        it.navigateToStart()
                    }
                }
            }
            UiState.ERROR -> {
                hideProgress()
                // The error dialog is shown once, not again on later updates while still ERROR.
                if (!signOutErrorShown) {
                    signOutErrorShown = true
                    handleSignOutError(newData.logoutStatus)
                }
            }
            UiState.IN_PROGRESS -> {
                showProgress()
            }
            else -> {
                hideProgress()
            }
        }
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        return inflater.inflate(R.layout.screen_settings, container, false)
    }

    override fun createEventObservable(view: View): Observable<SettingsUiEvent> {
        // Each subscription overwrites eventEmitter, so only the latest subscriber receives
        // events.
        return Observable.create { emitter ->
            eventEmitter = emitter
        }
    }

    /**
     * Sets up the recycler and adapter before any data arrives, which drawSettings depends on.
     */
    override fun postCreateView(view: View) {
        super.postCreateView(view)

        val list = view.recycler
        list.layoutManager = LinearLayoutManager(view.context).apply {
            // Children are recycled when the list detaches from the window, not kept attached.
            recycleChildrenOnDetach = true
        }
        list.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        list.adapter = SettingsAdapter()
        list.isVerticalScrollBarEnabled = true

        // The format string receives a version name and a build number as its two arguments.
        view.version.text = view.context.getString(
            R.string.screen_settings_version,
            "1.2.0",
            41113
        )
    }
}
