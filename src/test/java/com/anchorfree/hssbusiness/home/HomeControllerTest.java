/*
 * Checks that each home tab keeps its own back stack. With the welcome marked as seen, the host
 * goes to the home screen and pushes the connection screen in the first child router. It then
 * switches tabs through the bottom navigation. Finally it rebuilds the activity from its saved
 * state and checks that the stacks come back and can still grow.
 */
package com.anchorfree.hssbusiness.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.resource.ids.ViewIds;

import com.anchorfree.hssbusiness.ScreensHost;
import com.anchorfree.hssbusiness.connection.ConnectionView;
import com.anchorfree.hssbusiness.networks.NetworksView;
import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.wifisecuritybusiness.R;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeControllerTest {
    /**
     * Built by the test so ScreensHost can find it. tearDown stops its server, so the field must
     * be set by then.
     */
    private ScreensHost.Graph graph;

    @After
    public void tearDown() {
        graph.close();
    }

    /**
     * The first child router of the visible controller, which the test takes to hold the selected
     * tab's stack.
     */
    private static Router tabs(ScreensHost host) {
        return host.top().getChildRouters().get(0);
    }

    /**
     * Idling the main looper runs the work the tab switch posted before the caller checks any
     * stack.
     */
    private static void select(ScreensHost host, int tab) throws Exception {
        ((BottomNavigationView) host.findViewById(ViewIds.bottomNavigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabKeepsItsStackAcrossSwitchesAndARestore() throws Exception {
        graph = new ScreensHost.Graph();
        // Marked before the activity starts, so onCreate does not push the welcome screen.
        new WelcomeRouter(graph.storage).markWelcomeShown(null);
        ActivityController<ScreensHost> activity = Robolectric.buildActivity(ScreensHost.class).setup();
        activity.get().popAllToMainScreen(false);
        SdkRule.until(() -> activity.get().top() instanceof HomeController);
        ((HomeController) activity.get().top()).showConnectionScreen();
        // The connection tab starts with one screen, and showConnectionScreen brings it to 2.
        SdkRule.until(() -> tabs(activity.get()).getBackstackSize() == 2);

        select(activity.get(), R.id.action_networks);
        // The networks tab shows its own stack, a single NetworksView, apart from the connection
        // tab.
        assertEquals(1, tabs(activity.get()).getBackstackSize());
        assertTrue(tabs(activity.get()).getBackstack().get(0).controller() instanceof NetworksView);
        select(activity.get(), R.id.action_connection);
        assertEquals(2, tabs(activity.get()).getBackstackSize());

        // a new activity from the saved state, as after the process was stopped
        Bundle saved = new Bundle();
        // The saved bundle carries the router state into the new activity.
        activity.saveInstanceState(saved).pause().stop().destroy();
        ScreensHost restored = Robolectric.buildActivity(ScreensHost.class).setup(saved).get();
        SdkRule.until(() -> restored.top() instanceof HomeController);
        // The router was restored, so onCreate skipped the start screens and the connection tab
        // comes back with 2 entries.
        assertEquals(2, tabs(restored).getBackstackSize());
        ((HomeController) restored.top()).showConnectionScreen();
        // A push on the restored stack gives 3, and a round trip through the other tab keeps all
        // three with the ConnectionView on top.
        SdkRule.until(() -> tabs(restored).getBackstackSize() == 3);
        select(restored, R.id.action_networks);
        select(restored, R.id.action_connection);
        assertEquals(3, tabs(restored).getBackstackSize());
        assertTrue(tabs(restored).getBackstack().get(2).controller() instanceof ConnectionView);
    }
}
