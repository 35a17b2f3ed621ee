/*
 * Login screen that turns submit and reset clicks into LoginUiEvent values and renders each
 * LoginUiData it receives as field errors, a progress overlay, navigation, toasts and error
 * snackbars. createEventObservable merges the click streams with uiEventsRelay. The relay carries
 * the "result consumed" events the view raises itself, when a snackbar is dismissed or a reset
 * succeeds. processData applies the email error, then the password error, then the status handlers
 * in a fixed order. errorIsDisplayed is shared by dismissSnackbar, mapAndShowSnackBarError and the
 * snackbar action so that repeated renders of one error show a single snackbar. View lookups go
 * through a lazily filled id-to-view cache.
 */
package com.anchorfree.hssbusiness.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import architecture.flow.ActionStatus;
import architecture.flow.UiState;
import app.auth.login.EmailFormatValidator;
import app.auth.login.EmailValidationResult;
import app.auth.login.LoginUiData;
import app.auth.login.LoginUiEvent;
import app.auth.login.validation.FieldStatus;
import app.conductor.ViewUtilsKt;
import app.ui.snackbar.SnackbarController;
import app.conductor.routing.RouterHost;
import app.ext.EditTextExtensionsKt;
import app.ext.ViewClickExtensionsKt;
import com.anchorfree.firebase.AuthException;
import com.anchorfree.hssbusiness.errors.ErrorMapper;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.exceptions.NetworkException;
import app.resource.ids.ViewIds;
import com.anchorfree.vpnsdk.exception.NetworkRelatedException;
import com.anchorfree.wifisecuritybusiness.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginView extends SnackbarController<LoginUiEvent, LoginUiData> {

    /**
     * Carries events the view raises on its own, such as marking a result consumed; it is merged
     * into the stream returned by createEventObservable, so pushing here reaches the same consumer
     * as the clicks.
     */
    private final PublishRelay<LoginUiEvent> uiEventsRelay = PublishRelay.create();
    /**
     * Used twice: while typing, to decide whether the reset link is shown, and in getEmail, to
     * decide whether to append a domain.
     */
    private final EmailFormatValidator emailSuggester = new EmailFormatValidator();

    /**
     * True while an error snackbar is on screen; cleared by dismissSnackbar and by the snackbar's
     * dismiss action, so a new error can show a snackbar only after one of those runs.
     */
    private boolean errorIsDisplayed;

    /**
     * Created on first lookup; stays null until then.
     */
    private HashMap<Integer, View> viewCache;

    public LoginView() {
        super(createBundle());
    }

    /**
     * Supplies the base controller's arguments with both source keys present but empty.
     */
    private static Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("source_placement", "");
        bundle.putString("source_action", "");
        return bundle;
    }

    @Override
    public String getScreenName() {
        return "scn_sign_in";
    }

    /**
     * Clearing the flag here lets the next ERROR state show a fresh snackbar.
     */
    @Override
    public void dismissSnackbar() {
        super.dismissSnackbar();
        errorIsDisplayed = false;
    }

    /**
     * Field errors are applied before the status handlers run.
     */
    @Override
    public void processData(View view, LoginUiData newData) {
        showEmailError(newData.getEmailError());
        showPasswordError(newData.getPasswordError());
        showResult(newData.getAuthStatus(), newData.getResetStatus());
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.screen_login, container, false);
    }

    @Override
    protected void onAttach(final View view) {
        super.onAttach(view);
        TextInputEditText email = (TextInputEditText) view.findViewById(ViewIds.email);
        // Each text change re-runs validation; the subscription is registered through
        // addDisposable rather than held in a field.
        Disposable disposable = RxTextView.textChanges(email)
            .map(new Function<CharSequence, EmailValidationResult>() {
                @Override public EmailValidationResult apply(CharSequence charSequence) {
                    return emailSuggester.validate(charSequence.toString());
                }
            })
            .subscribe(new Consumer<EmailValidationResult>() {
                @Override public void accept(EmailValidationResult emailValidationResult) {
                    TextView reset = (TextView) view.findViewById(ViewIds.reset);
                    // The reset link shows only for a NONE result; otherwise it is made INVISIBLE,
                    // which keeps its layout space instead of collapsing it.
                    reset.setVisibility(emailValidationResult == EmailValidationResult.NONE ? View.VISIBLE : View.INVISIBLE);
                }
            });
        addDisposable(disposable);
    }

    @Override
    protected Observable<LoginUiEvent> createEventObservable(View view) {

        TextView submit = (TextView) _$_findCachedViewById(ViewIds.submit);
        // share() lets this click stream feed both the returned events and resultConsumedEvents
        // from one listener on the view.
        Observable<LoginUiEvent> submitEvents = ViewClickExtensionsKt.smartClicks(submit, null, 1, null)
            .share()
            .map(new Function<Unit, LoginUiEvent>() {
                @Override
                public LoginUiEvent apply(Unit ignore) {

                    // Email and password are read when the click happens, not when the stream is
                    // built; the email may get a domain appended by getEmail.
                    return new LoginUiEvent.SignInClickedUiEvent(
                        getScreenName(),
                        "btn_sign_in",
                        getEmail(),
                        EditTextExtensionsKt.getTextString((TextInputEditText) _$_findCachedViewById(ViewIds.password))
                    );
                }
            });

        TextView reset = (TextView) _$_findCachedViewById(ViewIds.reset);
        Observable<LoginUiEvent> resetEvents = ViewClickExtensionsKt.smartClicks(reset, null, 1, null)
            .share()
            .map(new Function<Unit, LoginUiEvent>() {
                @Override
                public LoginUiEvent apply(Unit ignore) {
                    // Uses the same email completion as sign-in, so both actions send an identical
                    // address.
                    return new LoginUiEvent.PasswordResetClickedUiEvent(
                        getScreenName(),
                        "btn_send",
                        getEmail()
                    );
                }
            });

        // Any new submit or reset click marks all previous results as consumed
        Observable<LoginUiEvent> resultConsumedEvents = Observable.merge(submitEvents, resetEvents)
            .flatMap(new Function<LoginUiEvent, Observable<LoginUiEvent>>() {
                @Override
                public Observable<LoginUiEvent> apply(LoginUiEvent loginUiEvent) {
                    // One click becomes three events, clearing reset, sign-in and sign-up results
                    // together.
                    return Observable.<LoginUiEvent>just(
                        LoginUiEvent.ResetResultConsumedUiEvent.INSTANCE,
                        LoginUiEvent.SignInResultConsumedUiEvent.INSTANCE,
                        LoginUiEvent.SignUpResultConsumedUiEvent.INSTANCE
                    );
                }
            });

        // resultConsumedEvents subscribes to the shared click streams before submitEvents and
        // resetEvents do, so for each click the three consumed events are delivered ahead of the
        // click event itself and stale results are cleared first.
        return Observable.merge(uiEventsRelay, resultConsumedEvents, submitEvents, resetEvents);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A null entry counts as a miss, so an id not found in the layout is looked up again on every
     * call. When the controller has no view, null is returned without touching the cache, and
     * callers here cast and use the result without a null check.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Order matters. Example: auth ERROR and reset IDLE: no progress is shown, there is no
     * success, handleIdle hides the overlay, and handleError shows the auth snackbar.
     */
    private void showResult(ActionStatus authStatus, ActionStatus resetStatus) {
        handleProgress(authStatus, resetStatus);
        handleSuccess(authStatus, resetStatus);
        handleIdle(authStatus, resetStatus);
        handleError(authStatus, resetStatus);
    }

    private void handleProgress(ActionStatus authStatus, ActionStatus resetStatus) {
        // Either action in progress is enough to show the overlay and drop the keyboard.
        if (authStatus.getState() == UiState.IN_PROGRESS
            || resetStatus.getState() == UiState.IN_PROGRESS) {
            ViewUtilsKt.hideKeyboard(this);
            showProgress();
        }
    }

    private void handleError(ActionStatus authStatus, ActionStatus resetStatus) {
        // An auth error wins over a reset error. The event passed along is what the snackbar's
        // dismiss button later reports as consumed.
        if (authStatus.getState() == UiState.ERROR) {
            mapAndShowSnackBarError(authStatus.getError(), LoginUiEvent.SignInResultConsumedUiEvent.INSTANCE);
        } else if (resetStatus.getState() == UiState.ERROR) {
            mapAndShowSnackBarError(resetStatus.getError(), LoginUiEvent.ResetResultConsumedUiEvent.INSTANCE);
        } else {
            // With no error in either status, any snackbar is closed, which also resets
            // errorIsDisplayed.
            dismissSnackbar();
        }
        // Checked on the error object alone, not on the state, so the password is cleared whenever
        // authStatus carries this exception.
        if (authStatus.getError() instanceof AuthException.UserIsNotSetUpException) {
            clearPassword();
        }
    }

    private void handleSuccess(ActionStatus authStatus, ActionStatus resetStatus) {
        if (authStatus.getState() == UiState.SUCCESS) {
            ViewUtilsKt.hideKeyboard(this);
            dismissSnackbar();
            RouterHost router = getAppRouter();
            if (router != null) {
                // With no router the keyboard and snackbar are still handled, but the screen stays
                // in place.
                router.popAllToMainScreen(true);
            }
        }

        if (resetStatus.getState() == UiState.SUCCESS) {
            showIdle();
            ViewUtilsKt.showToast(this, R.string.screen_login_password_reset);
            // Marking the reset result consumed lets the next render see a non-SUCCESS reset
            // status, so the toast is not repeated.
            uiEventsRelay.accept(LoginUiEvent.ResetResultConsumedUiEvent.INSTANCE);
        }
    }

    private void handleIdle(ActionStatus authStatus, ActionStatus resetStatus) {
        // The overlay is hidden only when neither action is in progress or succeeded. After an
        // auth success it stays visible while the router navigates away.
        if ((authStatus.getState() == UiState.IDLE || authStatus.getState() == UiState.ERROR)
            && (resetStatus.getState() == UiState.IDLE || resetStatus.getState() == UiState.ERROR)) {
            showIdle();
        }
    }

    private void mapAndShowSnackBarError(
            final Throwable throwable,
            final LoginUiEvent consumedUiEvent) {

        // When a snackbar is already up, the new error is not shown, and the flag is still set at
        // the end.
        if (!errorIsDisplayed) {
            final int errorMessage;

            // Invalid credentials and both network exception types share one message.
            if (throwable instanceof AuthException.InvalidUserCredentialsException
                || throwable instanceof NetworkException
                || throwable instanceof NetworkRelatedException) {
                errorMessage = R.string.screen_login_error_network_error;
            } else if (throwable instanceof AuthException.UnknownException) {
                errorMessage = R.string.screen_login_error_not_created;
            } else if (throwable instanceof AuthException.UserIsNotSetUpException) {
                // A too-many-requests cause picks the blocked message; any other cause gives the
                // invalid-user message.
                errorMessage = (throwable.getCause() instanceof com.google.firebase.FirebaseTooManyRequestsException) ?
                    R.string.screen_login_blocked : R.string.screen_login_invalid_user;
            } else if (throwable instanceof ApiException) {
                errorMessage = ErrorMapper.forApiException((ApiException) throwable);
            } else {
                errorMessage = R.string.screen_login_error_generic_error;
            }

            // The snackbar is stored with setSnackbar so dismissSnackbar can close it.
            setSnackbar(ViewUtilsKt.showSnackbar$default(
                this,
                errorMessage,
                R.string.dismiss,
                null,
                new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Tapping dismiss clears the flag and reports the matching result as
                        // consumed, so the upstream state leaves ERROR.
                        errorIsDisplayed = false;
                        uiEventsRelay.accept(consumedUiEvent);
                        return Unit.INSTANCE;
                    }
                },
                4,
                null));
        }

        errorIsDisplayed = true;
    }

    private void showProgress() {
        FrameLayout progress = (FrameLayout) _$_findCachedViewById(ViewIds.progress);
        progress.setVisibility(View.VISIBLE);
    }

    private void showIdle() {
        FrameLayout progress = (FrameLayout) _$_findCachedViewById(ViewIds.progress);
        progress.setVisibility(View.GONE);
    }

    /**
     * Without resources, when the controller is not attached, nothing is updated.
     */
    private void showEmailError(FieldStatus emailError) {
        Resources resources = getResources();
        if (resources != null) {
            String errorText;

            switch (emailError) {
                case EMPTY:
                case WRONG_FORMAT:
                case TOO_SHORT:
                    // EMPTY, WRONG_FORMAT and TOO_SHORT all map to one email message.
                    errorText = resources.getString(R.string.screen_login_email_error);
                    break;

                case NONE:
                    errorText = null;
                    break;

                case MISMATCH:
                    // A mismatch status is rejected for the email field.
                    throw new IllegalArgumentException("Unsupported error type for email");

                default:
                    throw new NoWhenBranchMatchedException();
            }

            TextInputLayout emailLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.emailLayout);
            // setError runs only when the text differs, so an unchanged error is not set again on
            // every render.
            if (!Objects.equals(emailLayout.getError(), errorText)) {
                emailLayout.setError(errorText);
            }
        }
    }

    private void showPasswordError(FieldStatus passwordError) {
        Resources resources = getResources();
        if (resources != null) {
            String errorText;

            // Unlike email, EMPTY and TOO_SHORT get separate messages, and WRONG_FORMAT is
            // rejected along with MISMATCH.
            switch (passwordError) {
                case EMPTY:
                    errorText = resources.getString(R.string.screen_login_password_empty);
                    break;

                case TOO_SHORT:
                    errorText = resources.getString(R.string.screen_login_password_is_too_short);
                    break;

                case NONE:
                    errorText = null;
                    break;

                case MISMATCH:
                case WRONG_FORMAT:
                    throw new IllegalArgumentException("Unsupported error type for password");

                default:
                    throw new NoWhenBranchMatchedException();
            }

            TextInputLayout passwordLayout = (TextInputLayout) _$_findCachedViewById(ViewIds.passwordLayout);
            // Same change check as the email field.
            if (!Objects.equals(passwordLayout.getError(), errorText)) {
                passwordLayout.setError(errorText);
            }
        }
    }

    /**
     * Called from handleError for a UserIsNotSetUpException, so the user has to retype the
     * password.
     */
    private void clearPassword() {
        ((TextInputEditText) _$_findCachedViewById(ViewIds.password)).setText("", TextView.BufferType.EDITABLE);
    }

    // Completes the entered email with a default domain when none was typed
    private String getEmail() {
        String email = EditTextExtensionsKt.getTextString((TextInputEditText) _$_findCachedViewById(ViewIds.email));
        return emailSuggester.validate(email) == EmailValidationResult.EMAIL_DOMAIN_MISSED
            ? email + "@login.example" : email;
    }
}
