/*
 * Runs ScreenHostActivity under Robolectric, opens a minimal screen through its Conductor router,
 * and checks the window's status bar color and system UI flags afterwards. The screen's dependency
 * injection is replaced with a no-op, so the controller needs nothing beyond its arguments.
 */
package app.conductor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.snackbar.TrackedController;

import com.anchorfree.hssbusiness.ScreenHostActivity;
import com.bluelinelabs.conductor.RouterTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's bars as it pushes them to its BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatusBarStylerTest {
    private ScreenHostActivity activity;

    /** A screen that keeps the default bar colors. */
    public static final class PlainScreen extends TrackedController {
        public PlainScreen(Bundle args) {
            super(args);
        }

        @Override
        public String getScreenName() {
            return "scn_plain";
        }

        @Override
        protected View createView(LayoutInflater inflater, ViewGroup container) {
            // A bare FrameLayout with no styling of its own, so any color change comes from the
            // activity's default handling.
            return new FrameLayout(container.getContext());
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ScreenHostActivity.class).setup().get();
        // The no-op injector lets PlainScreen attach without a dependency graph.
        activity.injector = controller -> { };
    }

    @Test
    public void anOpenedScreenShowsItsThemeStatusBarColor() {
        // The theme color is read before the window is painted red, so the final assertion proves
        // that opening the screen restored it.
        int themeColor = activity.getWindow().getStatusBarColor();
        activity.getWindow().setStatusBarColor(Color.RED);
        Bundle args = new Bundle();
        args.putString("source_placement", "");
        args.putString("source_action", "auto");
        activity.router.setRoot(RouterTransaction.with(new PlainScreen(args)));
        // Runs the router's queued work on the main looper so the screen is attached before the
        // color is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(themeColor, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void baselineFlagsAppliedAfterAnotherScreensFlagsReplaceThem() {
        View decor = activity.getWindow().getDecorView();
        int baseline = decor.getSystemUiVisibility();
        // The first screen adds the light status bar flag and the second applies the bare
        // baseline. Ending at the baseline shows that each call replaces the flags instead of
        // adding to them.
        activity.applySystemUiVisibility(baseline | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, "scn_first");
        activity.applySystemUiVisibility(baseline, "scn_second");
        assertEquals(baseline, decor.getSystemUiVisibility());
    }
}
