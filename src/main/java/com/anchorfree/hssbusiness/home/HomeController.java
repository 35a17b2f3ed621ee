/*
 * Hosts a screen with a bottom navigation bar whose body is a Conductor child router, and keeps a
 * separate backstack for each tab. createView binds the router and the navigation listener, and on
 * a first start it pushes a ConnectionView as the root. When the user picks a different tab,
 * onNavigationItemSelected saves the outgoing router state into childStates under the old tab id
 * and empties the router. It then either restores that tab's saved state or builds a new
 * controller for it. onSaveInstanceState and onRestoreInstanceState carry childStates and
 * selectedTabId across recreation. childRouter is assigned only in createView, so every method
 * that touches it relies on the view having been created first.
 */
package com.anchorfree.hssbusiness.home;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import app.common.ext.BottomNavigationExtensionsKt;
import app.resource.ids.ViewIds;
import app.ui.snackbar.TrackedController;

import com.anchorfree.hssbusiness.connection.ConnectionView;
import com.anchorfree.hssbusiness.networks.NetworksView;
import com.anchorfree.hssbusiness.settings.SettingsController;
import com.anchorfree.wifisecuritybusiness.R;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeController extends TrackedController implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Passed only to the first ConnectionView pushed in createView; a connection tab built later
     * by onNavigationItemSelected always gets false.
     */
    private final boolean autoStart;
    /**
     * Saved child-router bundles keyed by tab menu item id. It starts empty, is replaced wholesale
     * on restore, and when it is empty in createView that marks a first start.
     */
    private SparseArray<Bundle> childStates;
    /**
     * Holds -1 until a tab is chosen; saved with the tabs' states.
     */
    private int selectedTabId;
    /**
     * Set in createView from the controller container view.
     */
    private Router childRouter;
    /**
     * Created lazily by findCachedView and maps a view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    public java.lang.String getScreenName() {
        // The same empty string also becomes source_placement for the tabs built in
        // onNavigationItemSelected.
        return "";
    }

    /**
     * Setting popsLastView to true lets popCurrentController remove the root as well, so the
     * router ends up with an empty backstack. It is set back to false afterwards so that later
     * pops keep the last controller.
     */
    private void clearChildBackstack() {
        childRouter.setPopsLastView(true);
        childRouter.popToRoot();
        childRouter.popCurrentController();
        childRouter.setPopsLastView(false);
    }

    /**
     * Writes the router's whole current backstack into a fresh Bundle and overwrites any earlier
     * entry for id. An id of -1 is stored as an ordinary key.
     */
    private final void saveChildState(int id) {
        android.os.Bundle childState = new android.os.Bundle();
        childRouter.saveInstanceState(childState);
        childStates.put(id, childState);
    }

    /**
     * Returns null for a tab that was never saved.
     */
    private final android.os.Bundle getChildState(int id) {
        return childStates.get(id);
    }

    /**
     * Uses a fade transition both when pushing and when popping.
     */
    private final void pushChildController(Controller to) {
        childRouter.pushController(RouterTransaction.with(to).pushChangeHandler(new FadeChangeHandler()).popChangeHandler(new FadeChangeHandler()));
    }

    @Override
    protected void onRestoreInstanceState(@org.jetbrains.annotations.NotNull
                                          android.os.Bundle savedInstanceState) {
        // Replaces childStates only if the bundle holds a "STATE" array, and keeps the current
        // selectedTabId if "SELECTED_TAB" is missing; onSaveInstanceState writes both keys.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        android.util.SparseArray savedState = savedInstanceState.getSparseParcelableArray("STATE");
        if (savedState != null) {
            childStates = savedState;
        }
        selectedTabId = savedInstanceState.getInt("SELECTED_TAB", selectedTabId);
    }

    @Override
    public boolean onNavigationItemSelected(@org.jetbrains.annotations.NotNull
                                            android.view.MenuItem item) {
        try {
            Controller destination;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
            // Reselecting the tab already shown returns false and leaves the backstack untouched.
            if (item.getItemId() == ((BottomNavigationView) findCachedView(ViewIds.bottomNavigation)).getSelectedItemId()) {
                return false;
            }
            // The order matters: the outgoing tab must be saved under its old id before
            // selectedTabId changes and before the router is cleared.
            saveChildState(selectedTabId);
            selectedTabId = item.getItemId();
            clearChildBackstack();
            // A tab that was shown before gets its saved backstack back.
            android.os.Bundle savedState = getChildState(selectedTabId);
            // instanceof is false for null, so a tab that was never saved falls through to
            // building a new controller. rebindIfNeeded then attaches the restored top
            // controller's view.
            if (savedState instanceof android.os.Bundle) {
                childRouter.restoreInstanceState(savedState);
                childRouter.rebindIfNeeded();
                return true;
            }

            switch (item.getItemId()) {
                case R.id.action_networks:
                    String placement = getScreenName();
                    Bundle args = new Bundle();
                    // The networks and settings tabs are built through their Bundle constructor by
                    // reflection. args set the placement to the screen name (empty) and the action
                    // to "auto", and any reflection exception reaches the catch below.
                    Constructor constructor = NetworksView.class
                        .getConstructor(new Class[]{Bundle.class});
                    args.putString("source_placement", placement);
                    args.putString("source_action", "auto");
                    destination = (Controller) constructor.newInstance(new Object[]{args});
                    Intrinsics.checkExpressionValueIsNotNull(destination, "T::class.java.getConstru\u2026_ACTION, sourceAction)\n})");
                    break;
                case R.id.action_settings:
                    String settingsPlacement = getScreenName();
                    Bundle settingsArgs = new Bundle();
                    Constructor settingsConstructor = SettingsController.class
                        .getConstructor(new Class[]{Bundle.class});
                    settingsArgs.putString("source_placement", settingsPlacement);
                    settingsArgs.putString("source_action", "auto");
                    destination = (Controller) settingsConstructor.newInstance(new Object[]{settingsArgs});
                    Intrinsics.checkExpressionValueIsNotNull(destination, "T::class.java.getConstru\u2026_ACTION, sourceAction)\n})");
                    break;
                case R.id.action_connection:
                    destination = new ConnectionView(false);
                    break;
                default:
                    // Any other item id is refused with false.
                    return false;
            }
            pushChildController(destination);
            return true;
        } catch (Throwable thrown) {
            // Every throwable, checked reflection exceptions included, propagates unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onSaveInstanceState(@org.jetbrains.annotations.NotNull
                                       android.os.Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outState, "outState");
        // The current tab is saved first so the array written out holds its latest backstack. For
        // example, on the networks tab the action_networks entry is replaced before childStates
        // goes under "STATE".
        saveChildState(selectedTabId);
        outState.putSparseParcelableArray("STATE", childStates);
        outState.putInt("SELECTED_TAB", selectedTabId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    protected android.view.View createView(@org.jetbrains.annotations.NotNull
                                           android.view.LayoutInflater inflater,
                                           @org.jetbrains.annotations.NotNull
                                           android.view.ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(container, "container");
        View view = inflater.inflate(R.layout.screen_home, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        Router router = getChildRouter((ChangeHandlerFrameLayout) view.findViewById(ViewIds.controllerContainer));
        Intrinsics.checkExpressionValueIsNotNull(router, "getChildRouter(view.controllerContainer)");
        childRouter = router;
        ((BottomNavigationView) view.findViewById(ViewIds.bottomNavigation)).setOnNavigationItemSelectedListener(this);
        // A non-empty childStates means state was restored, so the router only needs its views
        // rebound instead of a new root.
        if (childStates.size() == 0) {
            // First start: show the connection tab unless the router already has a backstack.
            if (childRouter.getBackstackSize() == 0) {
                selectedTabId = R.id.action_connection;
                childRouter.pushController(RouterTransaction.with(new ConnectionView(this.autoStart)));
            }
        } else {
            // rebindIfNeeded brings back the view of the restored top controller.
            childRouter.rebindIfNeeded();
        }

        return view;
    }

    public HomeController(boolean autoStart) {
        // Every instance receives the same arguments, with an empty source placement and an empty
        // source action.
        super(createArguments());
        this.autoStart = autoStart;
        childStates = new SparseArray<>();
        // -1 means no tab has been chosen yet; createView sets the connection tab on a first
        // start.
        selectedTabId = -1;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null while there is no container view. Entries stay until clearViewCache, so
     * they go stale if the view is recreated without clearing.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            // A null result is stored too, but because a null get triggers another lookup, the id
            // is searched for again on the next call.
            viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void applyFitsSystemWindows(@org.jetbrains.annotations.NotNull
                                       View view) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.applyFitsSystemWindows(view);
        // Goes through findCachedView, so this needs the container view to exist; a null result
        // fails the check below.
        BottomNavigationView bottomNavigation = (BottomNavigationView) findCachedView(ViewIds.bottomNavigation);
        Intrinsics.checkExpressionValueIsNotNull(bottomNavigation, "bottomNavigation");
        BottomNavigationExtensionsKt.configure(bottomNavigation);
    }

    /**
     * Static because it runs as the argument of the super constructor call, before any instance
     * field exists.
     */
    private static Bundle createArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("source_placement", "");
        arguments.putString("source_action", "");
        return arguments;
    }


    public HomeController(boolean autoStart, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask set means autoStart was not supplied, so it falls back to false. For
        // example, mask 1 with autoStart true still gives false.
        this((mask & 1) != 0 ? false : autoStart);
    }

    public HomeController() {
        // Passes mask 1, so autoStart ends up false.
        this(false, 1, null);
    }

    public final void showConnectionScreen() {
        // Pushes onto the current tab's backstack with autoStart true, and changes neither
        // selectedTabId nor the selection in the bottom navigation.
        pushChildController(new ConnectionView(true));
    }

    // Rethrows the reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is checked at runtime and the original throwable
        // is thrown as is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
