/*
 * Shows the network auto-connect screen in a host activity. It checks that the three switch rows
 * reflect stored preferences and that tapping a row writes the change back. A real
 * VpnAutoSwitcherImpl reads and writes a private preferences file through PreferencesStorage. The
 * activity's injector gives the view a presenter over that switcher. Presenter work runs on the
 * trampoline scheduler, so one idle of the main looper lets the list render.
 */
package com.anchorfree.hssbusiness.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.network.DeviceNetworkInfo;
import app.network.NetworkObserver;
import app.prefs.PreferencesStorage;
import app.resource.ids.ViewIds;
import app.scheduler.SchedulerProvider;
import app.vpn.VpnPermissionChecker;

import com.anchorfree.hssbusiness.ScreenHostActivity;
import com.anchorfree.vpnautoconnect.DefaultToggleStatesKt;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl;
import com.anchorfree.vpnautoconnect.presenter.NetworksPresenter;
import com.bluelinelabs.conductor.RouterTransaction;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworksViewTest {
    /**
     * Prefix of the switcher's preference keys; each toggle name is appended to it.
     */
    private static final String KEY = "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.";

    /**
     * Every scheduler is trampoline, so presenter work runs on the calling thread and is done
     * before control returns.
     */
    static final class ImmediateSchedulers implements SchedulerProvider {
        public Scheduler computation() { return Schedulers.trampoline(); }
        public Scheduler io() { return Schedulers.trampoline(); }
        public Scheduler threadPool() { return Schedulers.trampoline(); }
        public Scheduler main() { return Schedulers.trampoline(); }
    }

    @Test
    public void showsStoredSwitchesAndStoresAToggle() {
        ScreenHostActivity activity = Robolectric.buildActivity(ScreenHostActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("test", Context.MODE_PRIVATE);
        // Only the mobile-network toggle is seeded, to false; the other two rows show their
        // default of on.
        prefs.edit().putBoolean(KEY + "turn_on_if_mobile_network", false).commit();
        VpnAutoSwitcherImpl switcher = new VpnAutoSwitcherImpl(new PreferencesStorage(prefs),
                new NetworkObserver(activity, new DeviceNetworkInfo(activity)), null,
                new VpnPermissionChecker(activity.getApplication()), DefaultToggleStatesKt.defaultToggleStates());
        // Each controller the activity shows passes through here; the cast holds because only
        // NetworksView is shown in this test.
        activity.injector = controller -> {
            NetworksPresenter presenter = new NetworksPresenter(switcher);
            presenter.appSchedulers = new ImmediateSchedulers();
            ((NetworksView) controller).setPresenter(presenter);
        };
        Bundle args = new Bundle();
        args.putString("source_placement", "test");
        args.putString("source_action", "test");
        activity.router.setRoot(RouterTransaction.with(new NetworksView(args)));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(ViewIds.recycler);
        // All three rows are laid out at once, so a child index equals the adapter position here.
        assertEquals(3, list.getChildCount());
        assertRow(list, 0, "Unsecured Wi-Fi networks", true);
        assertRow(list, 1, "Secured Wi-Fi networks", true);
        assertRow(list, 2, "Mobile networks", false);

        // Tapping the second row flips the secured Wi-Fi toggle. The true default given to
        // getBoolean makes the check fail unless false was actually stored.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean(KEY + "turn_on_if_secured_wifi", true));
        assertRow(list, 1, "Secured Wi-Fi networks", false);
    }

    /**
     * Rows are SwitchCompat views whose own text is the label; position is a child index of the
     * list.
     */
    private static void assertRow(RecyclerView list, int position, String label, boolean checked) {
        SwitchCompat row = (SwitchCompat) list.getChildAt(position);
        assertEquals(label, row.getText().toString());
        assertEquals(checked, row.isChecked());
    }
}
