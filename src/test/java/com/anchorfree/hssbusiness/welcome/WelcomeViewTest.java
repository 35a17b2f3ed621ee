/*
 * Runs the first-start welcome flow in a host activity: three pages, a button shown only on the
 * last one, then the sign-in screen. A second activity started over the same graph opens straight
 * on sign-in. This shows the flag written by the first run is stored and read back.
 */
package com.anchorfree.hssbusiness.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.resource.ids.ViewIds;

import com.anchorfree.hssbusiness.ScreensHost;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hydrasdk.SdkRule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeViewTest {
    private ScreensHost.Graph graph;

    @After
    public void tearDown() {
        graph.close();
    }

    @Test
    public void welcomePagesLeadToSignInAndAreNotShownOnTheNextStart() throws Exception {
        graph = new ScreensHost.Graph();
        ScreensHost host = Robolectric.buildActivity(ScreensHost.class).setup().get();
        SdkRule.until(() -> host.top() instanceof WelcomeView);
        ViewPager pager = host.findViewById(ViewIds.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        View gotIt = host.findViewById(ViewIds.gotItBtn);
        // INVISIBLE rather than GONE, so the button keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, gotIt.getVisibility());

        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        // The button appears only after the page change settles, hence the poll.
        SdkRule.until(() -> gotIt.getVisibility() == View.VISIBLE);
        gotIt.performClick();
        SdkRule.until(() -> host.top() instanceof LoginView);
        // The welcome screen is replaced rather than stacked, so back does not return to it.
        assertEquals(1, host.router.getBackstackSize());

        ScreensHost next = Robolectric.buildActivity(ScreensHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, next.router.getBackstackSize());
        assertTrue(next.top() instanceof LoginView);
    }
}
