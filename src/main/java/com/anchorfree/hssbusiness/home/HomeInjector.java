package com.anchorfree.hssbusiness.home;

/**
 * Declares a Dagger Android injector for HomeController, with a nested abstract factory class that
 * builds it.
 */
public interface HomeInjector extends dagger.android.AndroidInjector<com.anchorfree.hssbusiness.home.HomeController> {
    abstract class HomeInjectorBuilder implements dagger.android.AndroidInjector.Factory<com.anchorfree.hssbusiness.home.HomeController> {
    }
}
