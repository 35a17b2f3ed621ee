/*
 * Opens the settings screen in a host activity after signing a user in through the graph's account
 * repository. It checks a switch backed by stored preferences, rows that start other activities,
 * and the sign-out flow with its confirmation and error dialogs. open() pushes the screen as root,
 * and row() scrolls the list until a row with the wanted title has a view. Results are read back
 * from the graph's switcher, storage and accounts, and started activities from the activity's
 * shadow.
 */
package com.anchorfree.hssbusiness.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.conductor.ResourceIds;
import app.resource.ids.ViewIds;
import app.ui.listener.DialogViewController;

import com.anchorfree.hssbusiness.ScreensHost;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.wifisecuritybusiness.R;
import com.bluelinelabs.conductor.RouterTransaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zendesk.support.guide.HelpCenterActivity;

/** The settings screen, signed in, over the real account, switcher and notification parts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsControllerTest {
    private ScreensHost.Graph graph;
    private ScreensHost host;

    @Before
    public void setUp() throws Exception {
        graph = new ScreensHost.Graph();
        // Signs in before any screen opens; await blocks until the sign-in stream ends, and it
        // must end in completion.
        SdkRule.await(graph.accounts.signIn("alice@example.com", "alice-pass").test()).assertComplete();
    }

    @After
    public void tearDown() {
        graph.close();
    }

    /**
     * Called by each test after setUp, so the activity starts with the user already signed in.
     */
    private void open() throws Exception {
        host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("source_placement", "");
        args.putString("source_action", "");
        host.router.setRoot(RouterTransaction.with(new SettingsController(args)));
        // The list fills later; waiting for its first child gives row() a populated adapter to
        // walk.
        SdkRule.until(() -> list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return host.findViewById(ViewIds.recycler);
    }

    /** The row with this title, scrolled into view. */
    private View row(String title) throws Exception {
        // Scrolls each adapter position into view and idles so layout runs, then checks every
        // laid-out child; the first title match is returned.
        for (int position = 0; position < list().getAdapter().getItemCount(); position++) {
            list().scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list().getChildCount(); i++) {
                View row = list().getChildAt(i);
                // Plain rows and switch rows keep their title in different views, so the id is
                // chosen by which one this row holds.
                TextView text = row.findViewById(row.findViewById(R.id.itemTitle) != null ? R.id.itemTitle : R.id.itemTitleSwitch);
                if (text.getText().toString().equals(title)) {
                    return row;
                }
            }
        }
        // Reached when no position holds the title, failing the test with that title in the
        // message.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void toggleShowsTheStoredValueAndStoresAChange() throws Exception {
        open();
        SwitchCompat startOnBoot = row("Start on boot").findViewById(R.id.itemSwitch);
        assertTrue(startOnBoot.isChecked());

        startOnBoot.performClick();
        // The stored value does not change at once, so the test waits for the switcher before
        // checking the view.
        SdkRule.until(() -> !graph.switcher.getStartOnBoot());
        // The row is looked up again, since the list may have rebound it after the change.
        assertFalse(((SwitchCompat) row("Start on boot").findViewById(R.id.itemSwitch)).isChecked());
        // The true default means this passes only if false was actually written under the
        // switcher's key.
        assertFalse(graph.storage.getValue("com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.start_on_boot", true));
    }

    @Test
    public void contactUsWritesToTheAddressesOfTheRemoteConfig() throws Exception {
        open();
        row("Contact us").performClick();
        // The click starts a chooser; the email intent is carried inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Recipients come from the remote config; assertArrayEquals compares position by position,
        // so their order is checked too.
        assertArrayEquals(new String[]{"it-support@business.example", "vpn-admin@business.example"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void policyAndTermsOpenInTheBrowserAndHelpInTheHelpCentre() throws Exception {
        open();
        // Each click starts one activity, read in order from the shadow's queue of started
        // activities.
        row("Privacy policy").performClick();
        assertEquals("https://www.example.com/privacy-policy", shadowOf(host).getNextStartedActivity().getDataString());
        row("Terms of service").performClick();
        assertEquals("https://www.example.com/terms-of-service", shadowOf(host).getNextStartedActivity().getDataString());
        row("Help").performClick();
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutAsksThenReturnsToTheSignInScreen() throws Exception {
        open();
        row("Sign out").performClick();
        // Sign-out first shows a confirmation dialog; nothing is sent until its positive button is
        // pressed.
        SdkRule.until(() -> host.findViewById(ResourceIds.dialogCtaPositive) != null);

        host.findViewById(ResourceIds.dialogCtaPositive).performClick();
        SdkRule.until(() -> host.top() instanceof LoginView);
        assertFalse(graph.accounts.isLoggedIn().blockingFirst());
    }

    /**
     * Counts dialog controllers on the router's back stack, to prove that a failure is shown by
     * exactly one dialog.
     */
    private long dialogs() {
        return host.router.getBackstack().stream().filter(t -> t.controller() instanceof DialogViewController).count();
    }

    @Test
    public void aFailedSignOutShowsItsErrorOnce() throws Exception {
        open();
        // Stopping the graph's server makes the sign-out request fail.
        graph.server.stop();
        row("Sign out").performClick();
        SdkRule.until(() -> host.findViewById(ResourceIds.dialogCtaPositive) != null);
        host.findViewById(ResourceIds.dialogCtaPositive).performClick();
        // Waits for exactly one dialog whose negative button is hidden, taken here as the error
        // dialog rather than the confirmation.
        SdkRule.until(() -> dialogs() == 1 && host.findViewById(ResourceIds.dialogCtaNegative).getVisibility() == View.GONE);

        // another update while the sign-out still stands failed
        row("Start on boot").findViewById(R.id.itemSwitch).performClick();
        SdkRule.until(() -> !graph.switcher.getStartOnBoot());
        // The switch change causes another screen update, yet no second error dialog is stacked
        // and the one shown stays on top.
        assertEquals(1, dialogs());
        assertTrue(host.top() instanceof DialogViewController);
    }
}
