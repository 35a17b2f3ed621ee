/*
 * Static setters that write the controller injector, the account repository and the welcome router
 * into MainActivity's package-visible fields. onCreate reads the repository and showStart reads
 * the router, so both must be set before onCreate runs.
 */
package com.anchorfree.hssbusiness;

import architecture.repositories.UserAccountRepository;

import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.bluelinelabs.conductor.Controller;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the members of MainActivity that the graph hands it.
 */
public final class MainActivityInjector {
    private MainActivityInjector() {
    }

    public static void injectControllerInjector(MainActivity activity, DispatchingAndroidInjector<Controller> controllerInjector) {
        activity.controllerInjector = controllerInjector;
    }

    public static void injectUserAccountRepository(MainActivity activity, UserAccountRepository userAccountRepository) {
        activity.userAccountRepository = userAccountRepository;
    }

    public static void injectWelcomeRouter(MainActivity activity, WelcomeRouter welcomeRouter) {
        activity.welcomeRouter = welcomeRouter;
    }
}
