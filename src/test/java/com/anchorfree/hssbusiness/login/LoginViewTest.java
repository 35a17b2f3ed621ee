/*
 * Drives the sign-in screen inside a host activity. Each test builds a fresh graph, types into the
 * email and password fields and taps a button. It then polls with SdkRule.until for the resulting
 * screen, field error, snackbar or toast. The welcome pages are marked as shown before the
 * activity is built, and setUp waits until the sign-in view is on top, so every test starts from
 * it. The last test skips the view and feeds events straight into a presenter to read the statuses
 * it emits.
 */
package com.anchorfree.hssbusiness.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.auth.login.LoginPresenter;
import app.auth.login.LoginUiData;
import app.auth.login.LoginUiEvent;
import app.auth.login.validation.FieldStatus;
import app.resource.ids.ViewIds;
import architecture.flow.UiState;
import architecture.repositories.AuthorizationFlowControllerRepository;

import com.anchorfree.hssbusiness.ScreensHost;
import com.anchorfree.hssbusiness.home.HomeController;
import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.anchorfree.hydrasdk.SdkRule;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen over the real account repository and the Firebase and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {
    /**
     * Made in setUp and closed in tearDown; tests read its account repository and storage directly
     * to check what the screen did.
     */
    private ScreensHost.Graph graph;
    private ScreensHost host;

    @Before
    public void setUp() throws Exception {
        graph = new ScreensHost.Graph();
        // Written to the graph's storage before the activity exists, so the host's first screen is
        // the sign-in view rather than the welcome pages.
        new WelcomeRouter(graph.storage).markWelcomeShown(null);
        host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        SdkRule.until(() -> host.top() instanceof LoginView);
    }

    @After
    public void tearDown() {
        graph.close();
    }

    /**
     * Sets both fields in one call; an empty string clears a field, which the validation test
     * relies on.
     */
    private void type(String email, String password) {
        ((TextView) host.findViewById(ViewIds.email)).setText(email);
        ((TextView) host.findViewById(ViewIds.password)).setText(password);
    }

    private void tap(int id) throws Exception {
        Thread.sleep(250); // clicks closer than this are taken as one
        host.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the caller starts asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the layout shows no error, which the last step of
     * fieldErrorsShowAndNothingIsSent checks for.
     */
    private CharSequence error(int layoutId) {
        return ((TextInputLayout) host.findViewById(layoutId)).getError();
    }

    private String snackbar() throws Exception {
        // The snackbar text view only exists once a snackbar is shown, so this waits for it before
        // reading.
        SdkRule.until(() -> host.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) host.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void signInShowsProgressThenGoesHome() throws Exception {
        type("alice@example.com", "alice-pass");
        tap(ViewIds.submit);
        SdkRule.until(() -> host.top() instanceof HomeController);
        assertTrue(graph.accounts.isLoggedIn().blockingFirst());
    }

    @Test
    public void fieldErrorsShowAndNothingIsSent() throws Exception {
        // Both fields empty: each gets its own missing-value message.
        type("", "");
        tap(ViewIds.submit);
        assertEquals("Enter a valid email address", error(ViewIds.emailLayout));
        assertEquals("Enter your password", error(ViewIds.passwordLayout));

        // 'alice@' is still malformed and 'abc' is too short. The hidden progress view and the
        // absent session show that validation stops the request before anything is sent.
        type("alice@", "abc");
        tap(ViewIds.submit);
        assertEquals("Enter a valid email address", error(ViewIds.emailLayout));
        assertEquals("The password is too short", error(ViewIds.passwordLayout));
        assertEquals(View.GONE, host.findViewById(ViewIds.progress).getVisibility());
        assertFalse(graph.accounts.isLoggedIn().blockingFirst());

        // A bare name with no '@' passes the client checks, so both errors clear and a request
        // goes out.
        type("alice", "alice-pass");
        tap(ViewIds.submit);
        assertNull(error(ViewIds.emailLayout));
        assertNull(error(ViewIds.passwordLayout));
        // sent as alice@login.example, which no project knows
        assertEquals("This account is not set up for the VPN. Contact your administrator.", snackbar());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        // A refused password leaves the user on the sign-in screen with a snackbar, not a field
        // error.
        type("alice@example.com", "wrong-pass");
        tap(ViewIds.submit);
        assertEquals("Could not sign in. Check your email, password and internet connection.", snackbar());
        assertTrue(host.top() instanceof LoginView);
    }

    @Test
    public void resetSendsTheLinkForTheEmail() throws Exception {
        // Only the email is filled: the reset button is already visible, and its answer is a toast
        // rather than a snackbar.
        type("bob@example.com", "");
        assertEquals(View.VISIBLE, host.findViewById(ViewIds.reset).getVisibility());
        tap(ViewIds.reset);
        SdkRule.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A password reset link was sent to your email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpAndOauthTapsEndInStatusesAndTheScreenGoesOn() {
        // The presenter is built by hand so events with no button on this screen can be sent; it
        // gets the host's schedulers.
        LoginPresenter presenter = new LoginPresenter(graph.accounts, AuthorizationFlowControllerRepository.Companion.INSTANCE.getEMPTY());
        presenter.appSchedulers = ScreensHost.SCHEDULERS;
        PublishRelay<LoginUiEvent> events = PublishRelay.create();
        // The observer records every emitted state; the assertions read only the last one.
        TestObserver<LoginUiData> data = presenter.observe(events).test();
        // Malformed email and two passwords that differ: both field statuses come back before any
        // request is made.
        events.accept(new LoginUiEvent.SignUpClickedUiEvent("scn_sign_in", "btn_sign_up", "new@", "new-pass", "other-pass"));
        shadowOf(Looper.getMainLooper()).idle();
        LoginUiData last = data.values().get(data.valueCount() - 1);
        assertEquals(FieldStatus.WRONG_FORMAT, last.getEmailError());
        assertEquals(FieldStatus.MISMATCH, last.getPasswordError());

        // accounts are made by the business and only email sign-in is offered: both end in an error
        events.accept(new LoginUiEvent.SignUpClickedUiEvent("scn_sign_in", "btn_sign_up", "new@example.com", "new-pass", "new-pass"));
        events.accept(new LoginUiEvent.OauthClickedUiEvent("scn_sign_in", "btn_google"));
        shadowOf(Looper.getMainLooper()).idle();
        // The failures arrive as ERROR states in the data, not as stream errors, so the stream
        // stays open for further events.
        data.assertNoErrors();
        assertEquals(UiState.ERROR, data.values().get(data.valueCount() - 1).getAuthStatus().getState());
    }
}
