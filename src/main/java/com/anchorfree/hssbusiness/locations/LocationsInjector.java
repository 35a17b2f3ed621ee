package com.anchorfree.hssbusiness.locations;

/**
 * Declares a Dagger Android injector for LocationsView, with a nested abstract factory class that
 * builds it.
 */
public interface LocationsInjector extends dagger.android.AndroidInjector<com.anchorfree.hssbusiness.locations.LocationsView> {
    abstract class LocationsInjectorBuilder implements dagger.android.AndroidInjector.Factory<com.anchorfree.hssbusiness.locations.LocationsView> {
    }
}
