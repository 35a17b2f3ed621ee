/*
 * Launches MainActivity under HostApp and checks which screens its Conductor router holds at
 * start. One backend server is started for the whole class and stopped after it. On a first start
 * the router must hold a login screen under a welcome screen. When the welcome was marked shown
 * and a user signed in through one activity, a second launch must hold only the home screen.
 */
package com.anchorfree.hssbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anchorfree.hssbusiness.home.HomeController;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hssbusiness.welcome.WelcomeView;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.hydrasdk.backend.PartnerBackendServer;
import com.bluelinelabs.conductor.Router;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program as the start command runs it: App builds the graph and MainActivity shows the first
 * screen, against the backend and Firebase stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AppStartTest {

    /**
     * Shared by both tests: started before the first and stopped after the last.
     */
    private static PartnerBackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new PartnerBackendServer(PartnerBackendServer.DEFAULT_DATA, 0);
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The router is a private field of MainActivity, so it is read by reflection.
     */
    private static Router router(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("router");
        field.setAccessible(true);
        return (Router) field.get(activity);
    }

    @Test
    public void firstStartShowsTheWelcomeOverSignIn() throws Exception {
        Router router = router(launch());
        // The back stack fills after launch, so the test polls until it holds two entries; entry 0
        // is the bottom one.
        SdkRule.until(() -> router.getBackstackSize() == 2);
        assertTrue(router.getBackstack().get(0).controller() instanceof LoginView);
        assertTrue(router.getBackstack().get(1).controller() instanceof WelcomeView);
    }

    @Test
    public void signedInUserWhoSawTheWelcomeGetsTheHomeTabs() throws Exception {
        MainActivity first = launch();
        // Both steps run on the first activity, so the second launch, in the same app, starts with
        // the welcome seen and a user signed in.
        first.welcomeRouter.markWelcomeShown(null);
        SdkRule.await(first.userAccountRepository.signIn("alice@example.com", "alice-pass").test()).assertComplete();

        Router router = router(launch());
        SdkRule.until(() -> router.getBackstackSize() == 1);
        assertTrue(router.getBackstack().get(0).controller() instanceof HomeController);
        // Exactly one entry: no login or welcome screen is left under home.
        assertEquals(1, router.getBackstackSize());
    }
}
