/*
 * Drives the connection dashboard screen, rebuilding its views from each ConnectionUiData that the
 * base controller passes to processData. Each update goes through error snackbar handling, the
 * timer and traffic text, a switch to a new AnimationData (which sets visibility, label,
 * description and the Lottie connect button), click listener setup and the location row. User taps
 * and the end of each one-shot animation go into a PublishRelay, which createEventObservable
 * returns as the screen's event stream. errorIsDisplayed, isLastErrorVpnPermissions and
 * currentAnimation persist across processData calls. inflateView caches the animation files, and
 * postCreateView keeps the root hidden until the first data arrives.
 */
package com.anchorfree.hssbusiness.connection

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animations.ButtonAnimator
import com.anchorfree.architecture.data.ServerLocation
import architecture.images.LocationImageLoader
import app.ui.snackbar.SnackbarController
import app.conductor.ViewUtilsKt
import app.ext.ResourcesExtensionsKt
import app.ext.TextViewExtensionsKt
import app.ext.ViewClickExtensionsKt
import com.anchorfree.hssbusiness.errors.ErrorMapper
import com.anchorfree.hssbusiness.locations.LocationsView
import com.anchorfree.hydrasdk.exceptions.ApiException
import com.anchorfree.hydrasdk.exceptions.ApiHydraException
import com.anchorfree.kraken.vpn.VpnState
import app.logging.Logger
import app.calnofen.CalnoFenDialog
import app.calnofen.CalnoFenDialogConfiguration
import app.dashboard.model.AnimationData
import app.dashboard.model.ConnectionUiData
import app.dashboard.model.ConnectionUiEvent
import app.dashboard.model.ConnectionUiEvent.AnimationFinished
import app.dashboard.model.ConnectionUiEvent.AutoStartUiEvent
import app.dashboard.model.ConnectionUiEvent.ErrorDismissedUiEvent
import app.dashboard.model.ConnectionUiEvent.ToggleVpnClickedUiEvent
import com.anchorfree.vpnsdk.exception.NetworkRelatedException
import com.anchorfree.vpnsdk.exception.PermissionDeniedException
import com.anchorfree.vpnsdk.exception.PermissionRevokedException
import com.anchorfree.vpnsdk.exception.UserCancelledException
import com.anchorfree.vpnsdk.exception.VpnException
import com.anchorfree.wifisecuritybusiness.R
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.screen_connection.*
import kotlinx.android.synthetic.main.screen_connection.view.*
import java.util.concurrent.TimeUnit

/**
 * autoStart is a var because createEventObservable clears it after its first use, so the
 * auto-start event is prepended at most once per instance.
 */
class ConnectionView(
    private var autoStart: Boolean = false
) : SnackbarController<ConnectionUiEvent, ConnectionUiData>(
    Bundle().apply {
        putString("source_placement", "")
        putString("source_action", "")
    }
) {
    // Must be assigned before the first processData call, because showVirtualLocation uses it on
    // every update and a lateinit read before assignment throws.
    lateinit var locationImageLoader: LocationImageLoader

    override val screenName: String
        get() = "scn_dashboard"
    // Keeps a second snackbar from stacking on a visible one. It is set when a snackbar is shown
    // and cleared by the dismiss action, a connect click or the auto-dismiss branch of
    // handleError.
    private var errorIsDisplayed = false
    private var isLastErrorVpnPermissions = false
    // Holds the AnimationData last applied to the views. processData compares it with != so the
    // same state is not replayed on every data update.
    private var currentAnimation: AnimationData? = null
    // Used only in the PAUSED branch of processData, so it must be assigned before a paused state
    // arrives.
    lateinit var calnoFenDialog: CalnoFenDialog
    // A PublishRelay keeps no past values and never terminates, so events accepted before anyone
    // subscribes are lost rather than queued.
    private val uiEventsRelay: PublishRelay<ConnectionUiEvent> = PublishRelay.create()

    // A running animation that is not interruptable has to finish first
    private fun canInterrupt(): Boolean {
        // Example: while the button plays an animation whose interruptable is false, this returns
        // false and processData leaves currentAnimation unchanged. The new state is applied on the
        // first later update that arrives after playback stops.
        return !(btnConnect.isAnimating && currentAnimation?.interruptable == false)
    }

    private fun applyConnectionButtonAnimation(
        rootView: View,
        animationData: AnimationData
    ) {
        Logger.debug("animationData=> $animationData")
        with(rootView) {
            // Transitional cases register a one-time end listener that emits AnimationFinished,
            // and the steady cases do not. That event is how the presenter learns it can advance
            // to the next state.
            when (animationData) {
                is AnimationData.InitializationAnimation -> {
                    // Nothing plays here, so completion is reported at once rather than waiting
                    // for an end callback.
                    uiEventsRelay.accept(AnimationFinished.INSTANCE)
                }
                is AnimationData.OffAnimation -> {
                    btnConnect.cancelAnimation()
                    // Loads the off-to-progress file but stops it at frame progress 0, giving a
                    // static off image until the user connects.
                    btnConnect.setAnimation("hss_0_off_progress.json")
                    btnConnect.repeatCount = 0
                    btnConnect.progress = 0F
                }
                is AnimationData.OffToProgressAnimation -> {
                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_0_off_progress.json")
                    ButtonAnimator.oneTimeEndListener(btnConnect) {
                        uiEventsRelay.accept(AnimationFinished.INSTANCE)
                    }
                    btnConnect.repeatCount = 0
                }
                is AnimationData.ProgressAnimation,
                is AnimationData.PausedAnimation -> {
                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_1_progress.json")
                    // With no end listener and an effectively endless repeat count, this branch
                    // never emits AnimationFinished. The loop stops only when a later branch
                    // cancels or replaces the animation.
                    btnConnect.repeatCount = Int.MAX_VALUE
                }
                is AnimationData.ProgressToConnectedAnimation -> {
                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_2_progress_check.json")
                    ButtonAnimator.oneTimeEndListener(btnConnect) {
                        uiEventsRelay.accept(AnimationFinished.INSTANCE)
                    }
                    btnConnect.repeatCount = 0
                }
                is AnimationData.ConnectedAnimation -> {
                    // No image is set because applyViewVisibility hides the button for this state.
                    btnConnect.cancelAnimation()
                    btnConnect.repeatCount = 0
                }
                is AnimationData.ErrorAnimation -> {
                    btnConnect.cancelAnimation()
                    // Shows the final frame of the progress-to-error file as a still error image.
                    btnConnect.setAnimation("hss_2_progress_error.json")
                    btnConnect.progress = 1F
                    btnConnect.repeatCount = 0
                }
                is AnimationData.ProgressToErrorAnimation -> {
                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_2_progress_error.json")
                    ButtonAnimator.oneTimeEndListener(btnConnect) {
                        uiEventsRelay.accept(AnimationFinished.INSTANCE)
                    }
                    btnConnect.repeatCount = 0
                }
                is AnimationData.DisconnectingAnimation -> {
                    btnConnect.cancelAnimation()
                    btnConnect.repeatCount = 0
                }
                is AnimationData.DisconnectingToOffAnimation -> {
                    btnConnect.cancelAnimation()

                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_3_check_off.json")
                    btnConnect.repeatCount = 0
                    btnConnect.progress = 1F

                    ButtonAnimator.oneTimeEndListener(btnConnect) {
                        uiEventsRelay.accept(AnimationFinished.INSTANCE)
                    }
                }
                is AnimationData.ErrorToOffAnimation -> {
                    ButtonAnimator.playLottieAnimation(btnConnect, "hss_3_error_off.json")
                    ButtonAnimator.oneTimeEndListener(btnConnect) {
                        uiEventsRelay.accept(AnimationFinished.INSTANCE)
                    }
                    btnConnect.repeatCount = 0
                }
            }
        }
    }

    // Fills the location row on every processData call, fading in currentVL and loading the image
    // for the given location.
    private fun showVirtualLocation(rootView: View, location: ServerLocation) {
        with(rootView) {
            locationTitle.text = if (location.countryCode == "") {
                this@ConnectionView.resources?.getString(R.string.screen_locations_default_location)
            } else {
                // Non-blank country codes are turned into a localized country name from the
                // controller's resources.
                ResourcesExtensionsKt.localizedCountryName(resources, location.countryCode)
            }
            ButtonAnimator.show(currentVL).start()
            locationImageLoader.loadImage(location, locationImg)
        }
    }

    // Merges the nullable animators into one set and starts them together. It passes 1.75F to
    // ButtonAnimator.scale, the same factor postCreateView gives animationScale for the button.
    private fun playAnimations(vararg animators: Animator?) {
        val animator = ButtonAnimator.together(animators.toList())
        ButtonAnimator.scale(animator, 1.75F)
        animator.start()
    }

    // A paused VPN counts as a network error even when the device is online. For example, vpnState
    // PAUSED with isOnline true still returns true.
    private fun isNetworkConnectionError(connectionUiData: ConnectionUiData): Boolean =
        connectionUiData.vpnState == VpnState.PAUSED || !connectionUiData.isOnline

    // A null error means there is nothing to show. UserCancelledException is ignored so that a
    // cancel by the user raises no snackbar.
    private fun shouldHandleException(error: Throwable?): Boolean =
        error != null && error !is UserCancelledException

    // Groups every AnimationData into disconnected, connecting or connected text and color. The
    // when covers each subtype listed here.
    private fun applyConnectionLabel(rootView: View, animationData: AnimationData) {
        with(rootView) {
            when (animationData) {
                is AnimationData.InitializationAnimation,
                is AnimationData.OffAnimation,
                is AnimationData.ProgressToErrorAnimation,
                is AnimationData.DisconnectingAnimation,
                is AnimationData.DisconnectingToOffAnimation,
                is AnimationData.ErrorAnimation,
                is AnimationData.ErrorToOffAnimation -> {
                    connectLabel.setText(R.string.screen_connect_disconnected)
                    TextViewExtensionsKt.setTextColorRes(connectLabel, R.color.unprotected_text_color)
                }
                is AnimationData.PausedAnimation,
                is AnimationData.ProgressAnimation,
                is AnimationData.OffToProgressAnimation -> {
                    connectLabel.setText(R.string.screen_connect_connecting)
                    TextViewExtensionsKt.setTextColorRes(connectLabel, R.color.protected_text_color)
                }
                is AnimationData.ProgressToConnectedAnimation,
                is AnimationData.ConnectedAnimation -> {
                    connectLabel.setText(R.string.screen_connect_connected)
                    TextViewExtensionsKt.setTextColorRes(connectLabel, R.color.protected_text_color)
                }
            }
        }
    }

    // Only the first matching branch runs: an explicit error, then a network condition, then
    // auto-dismiss. Example: error null with PAUSED shows the network snackbar. A later update
    // that is online, not paused and error-free, with no permission flag, reaches the third branch
    // and dismisses it.
    private fun handleError(rootView: View, connectionUiData: ConnectionUiData) {
        Logger.debug("statusErrors handle ${connectionUiData.error} vpnstatus : ${connectionUiData.vpnState}")
        when {
            !errorIsDisplayed && shouldHandleException(connectionUiData.error) -> {
                val message = resources?.let {
                    errorIsDisplayed = true
                    // Types are tested top to bottom, so an error matching more than one listed
                    // type gets the message of the first match.
                    when (connectionUiData.error) {
                        is ApiException -> it.getString(ErrorMapper.forApiException(connectionUiData.error as ApiException))
                        is NetworkRelatedException -> it.getString(R.string.vpn_error_network_connection)
                        is VpnException -> {
                            // Permission errors set this flag so the auto-dismiss branch below
                            // leaves their snackbar up even after the state recovers. Only the
                            // snackbar's dismiss action or a connect click clears it.
                            isLastErrorVpnPermissions =
                                connectionUiData.error is PermissionDeniedException || connectionUiData.error is PermissionRevokedException
                            it.getString(ErrorMapper.forVpnException(connectionUiData.error as VpnException))
                        }
                        is ApiHydraException -> it.getString(ErrorMapper.forHydraException(connectionUiData.error as ApiHydraException))
                        else -> it.getString(R.string.other_unknown_error)
                    }
                } ?: ""
                // The dismiss action tells the presenter and clears both flags, which lets the
                // next error show a new snackbar.
                snackbar = ViewUtilsKt.showSnackbar(this, message, R.string.dismiss, rootView.snackbarContainer) {
                    uiEventsRelay.accept(ErrorDismissedUiEvent.INSTANCE)
                    errorIsDisplayed = false
                    isLastErrorVpnPermissions = false
                }
            }
            !errorIsDisplayed && isNetworkConnectionError(connectionUiData) -> {
                errorIsDisplayed = true
                resources?.let {
                    // This snackbar has no action button, so it goes away only through the
                    // auto-dismiss branch or a connect click.
                    snackbar = ViewUtilsKt.showSnackbar(this, it.getString(R.string.vpn_error_network_connection), rootView.snackbarContainer)
                }
            }
            // All four conditions must hold. A permission error therefore stays on screen here
            // even once the connection recovers.
            errorIsDisplayed && !isNetworkConnectionError(connectionUiData) && connectionUiData.error == null && !isLastErrorVpnPermissions -> {
                snackbar?.dismiss()
                errorIsDisplayed = false
            }
        }
    }

    // Shows the not-protected or protected text for the steady states and animates it out or in
    // across the transitions. Every state not listed hides it at once.
    private fun applyDescription(rootView: View, animationData: AnimationData) {
        with(rootView) {
            when (animationData) {
                is AnimationData.OffAnimation -> {
                    protectionStateDescription.visibility = View.VISIBLE
                    protectionStateDescription.setText(R.string.protection_state_not_protected_description)
                }
                is AnimationData.ConnectedAnimation -> {
                    protectionStateDescription.visibility = View.VISIBLE
                    protectionStateDescription.setText(R.string.protection_state_protected_description)
                }
                is AnimationData.OffToProgressAnimation -> {
                    // Fades the description out when connecting starts. The text is left as it
                    // was, so it is still correct if the fade is reversed.
                    playAnimations(
                        ButtonAnimator.hide(protectionStateDescription)
                    )
                }

                is AnimationData.ProgressToConnectedAnimation -> {
                    playAnimations(
                        ButtonAnimator.show(protectionStateDescription)
                    )

                    // The text is set after the fade-in starts, but in the same call, so the new
                    // wording is what appears.
                    protectionStateDescription.setText(R.string.protection_state_protected_description)
                }
                is AnimationData.InitializationAnimation -> {
                    protectionStateDescription.visibility = View.VISIBLE
                    protectionStateDescription.setText(R.string.protection_state_not_protected_description)
                }
                is AnimationData.DisconnectingAnimation -> {
                    protectionStateDescription.setText(R.string.protection_state_not_protected_description)

                    playAnimations(
                        ButtonAnimator.show(protectionStateDescription)
                    )
                }
                else -> {
                    // The else branch covers progress, paused and every error state, plus
                    // DisconnectingToOff, and hides the description without animating.
                    protectionStateDescription.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Connected swaps the button for the timer, ring and traffic count. Disconnecting animates the
    // reverse, and every other state snaps to the button-only layout.
    private fun applyViewVisibility(rootView: View, animationData: AnimationData) {
        with(rootView) {
            if (animationData is AnimationData.ConnectedAnimation) {
                playAnimations(
                    ButtonAnimator.hide(btnConnect),
                    ButtonAnimator.show(connectTimer),
                    ButtonAnimator.show(connectRing),
                    ButtonAnimator.show(trafficCount)
                )

                // The ring rotation plays only when ConnectionFlags.getEnabled() returns false.
                if (!ConnectionFlags.getEnabled()) ButtonAnimator.playAnimationResource(connectRing, R.anim.rotation)
            } else {
                if (animationData is AnimationData.DisconnectingAnimation) {
                    playAnimations(
                        ButtonAnimator.show(btnConnect),
                        ButtonAnimator.hide(connectTimer),
                        ButtonAnimator.hide(connectRing),
                        ButtonAnimator.hide(trafficCount)
                    )
                } else {
                    btnConnect.visibility = View.VISIBLE

                    connectTimer.visibility = View.INVISIBLE
                    trafficCount.visibility = View.INVISIBLE
                    connectRing.visibility = View.INVISIBLE
                }
                // Runs for every state except Connected, so a rotation started by an earlier
                // Connected state always stops here.
                connectRing.clearAnimation()
            }
        }
    }

    // Applies visibility first, then label and description, then starts the button animation. Its
    // end listener can emit AnimationFinished back to the presenter.
    private fun onAnimationDataReceived(rootView: View, animationData: AnimationData) {
        applyViewVisibility(rootView, animationData)
        applyConnectionLabel(rootView, animationData)
        applyDescription(rootView, animationData)
        applyConnectionButtonAnimation(rootView, animationData)
    }

    private fun allowConnectClick(rootView: View) {
        // This one-time listener is set again on each DISCONNECTED update. A connect tap also
        // clears the snackbar and both flags, which is one way to drop a lingering permission
        // error.
        ViewClickExtensionsKt.setOneTimeClickListener(rootView.connectBtnContainer) {
            uiEventsRelay.accept(
                ToggleVpnClickedUiEvent(
                    screenName, "btn_connect", "m_ui"
                )
            )
            dismissSnackbar()
            errorIsDisplayed = false
            isLastErrorVpnPermissions = false
        }
    }

    private fun allowDisconnectClick(rootView: View) {
        // Disconnect taps send the same toggle event but leave any snackbar and the error flags as
        // they are.
        ViewClickExtensionsKt.setOneTimeClickListener(rootView.connectBtnContainer) {
            uiEventsRelay.accept(
                ToggleVpnClickedUiEvent(
                    screenName, "btn_connect", "m_ui"
                )
            )
        }
    }

    // Handles one presenter snapshot: errors first, then text, then the animation change, then
    // click wiring for the current vpnState, and the location row last.
    override fun processData(rootView: View, newData: ConnectionUiData) {
        Logger.debug("newData = $newData")
        // postCreateView leaves the root invisible, so the first data update fades it in.
        if (rootView.visibility != View.VISIBLE) {
            ButtonAnimator.show(rootView).start()
        }

        handleError(rootView, newData)

        rootView.connectTimer.text = newData.startTime
        rootView.trafficCount.text = newData.traffic.total

        // The view is updated before currentAnimation is set, so a state skipped because of
        // canInterrupt can still be applied on a later call.
        if (canInterrupt() && currentAnimation != newData.animationData) {
            onAnimationDataReceived(rootView, newData.animationData)
            currentAnimation = newData.animationData
        }

        when (newData.vpnState) {
            VpnState.DISCONNECTED -> {
                allowConnectClick(rootView)
            }

            VpnState.PAUSED -> {
                allowDisconnectClick(rootView)
                // The dialog request is made with a 1500 ms delay on every update whose state is
                // PAUSED.
                calnoFenDialog.showDialogDelayed(
                    this,
                    CalnoFenDialogConfiguration(
                        R.string.vpn_always_on_title,
                        R.string.vpn_always_on_description,
                        R.string.vpn_always_on_ok_btn,
                        R.string.vpn_always_on_cancel_btn
                    ),
                    1500L
                )
                showVirtualLocation(rootView, newData.currentLocation)
                // Returning here skips the shared call below, which showVirtualLocation has just
                // made for this branch.
                return
            }

            else -> {
                allowDisconnectClick(rootView)
            }
        }

        showVirtualLocation(rootView, newData.currentLocation)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        val context = container.context
        // Caches all six Lottie files named in applyConnectionButtonAnimation while the view is
        // being inflated, before any state arrives.
        ButtonAnimator.preCacheLottieAnimations(context,
            "hss_0_off_progress.json",
            "hss_3_check_off.json",
            "hss_2_progress_error.json",
            "hss_3_error_off.json",
            "hss_2_progress_check.json",
            "hss_1_progress.json"
        )
        return inflater.inflate(R.layout.screen_connection, container, false)
    }

    override fun createEventObservable(rootView: View): Observable<ConnectionUiEvent> {
        // autoStart is cleared so AutoStartUiEvent, built from Observable.timer(1L, TimeUnit.SECONDS),
        // comes ahead of the relay's events only on the first createEventObservable call.
        if (autoStart) {
            autoStart = false
            // startWith subscribes to the timer first and to the relay only after the timer
            // completes. Relay events in that first second are therefore not delivered on this
            // stream.
            return uiEventsRelay.startWith(
                Observable.timer(1L, TimeUnit.SECONDS)
                    .map { AutoStartUiEvent.INSTANCE }
            )
        }
        return uiEventsRelay
    }

    override fun postCreateView(view: View) {
        super.postCreateView(view)
        // Gives the connect button the same 1.75F factor that playAnimations passes to
        // ButtonAnimator.scale.
        ButtonAnimator.animationScale(view.btnConnect, 1.75F)
        view.currentVL.setOnClickListener {
            // Builds LocationsView through its Bundle constructor, naming this screen and the
            // location button as the source. The transitions run for 300 ms, and the push
            // handler's false argument keeps this view attached under the new screen.
            parentController?.router?.pushController(
                RouterTransaction.with(
                    LocationsView::class.java.getConstructor(Bundle::class.java).newInstance(Bundle().apply {
                        putString("source_placement", screenName)
                        putString("source_action", "btn_virtual_location")
                    })
                ).pushChangeHandler(HorizontalChangeHandler(300L, false)).popChangeHandler(HorizontalChangeHandler(300L))
            )
        }
        // The root stays invisible until processData fades it in, so no empty layout shows before
        // the first state.
        view.setVisibility(View.INVISIBLE)
    }

    private companion object
}
