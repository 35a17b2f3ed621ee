package com.anchorfree.hssbusiness.locations;

public interface LocationsInjector extends d.c.b_2<com.anchorfree.hssbusiness.locations.LocationsView> {
    abstract class LocationsInjectorBuilder implements d.c.b_2.a_2<com.anchorfree.hssbusiness.locations.LocationsView> {
    }
}
