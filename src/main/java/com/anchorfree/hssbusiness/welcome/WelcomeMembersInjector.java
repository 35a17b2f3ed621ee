/*
 * Assigns the welcome router straight into WelcomeView's public field, without checking for null.
 */
package com.anchorfree.hssbusiness.welcome;

public final class WelcomeMembersInjector {

    public static void injectWelcomeRouter(WelcomeView instance, WelcomeRouter welcomeRouter) {
        instance.welcomeRouter = welcomeRouter;
    }

}
