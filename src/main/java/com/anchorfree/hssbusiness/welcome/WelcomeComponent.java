/*
 * Dagger injector for WelcomeView, with an abstract builder serving as its factory.
 */
package com.anchorfree.hssbusiness.welcome;

public interface WelcomeComponent extends dagger.android.AndroidInjector<WelcomeView> {
    abstract class WelcomeComponentBuilder implements dagger.android.AndroidInjector.Factory<WelcomeView> {
    }
}
