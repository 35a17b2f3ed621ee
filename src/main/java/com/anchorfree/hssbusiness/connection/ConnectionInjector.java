/*
 * Declares a Dagger Android injector for ConnectionView, with a nested abstract factory class that
 * builds it.
 */
package com.anchorfree.hssbusiness.connection;

public interface ConnectionInjector extends dagger.android.AndroidInjector<com.anchorfree.hssbusiness.connection.ConnectionView> {
    abstract class ConnectionInjectorBuilder implements dagger.android.AndroidInjector.Factory<ConnectionView> {
    }
}
