package com.anchorfree.hssbusiness.connection;

/**
 * Declares no members of its own, and its builder class is abstract and empty.
 */
public interface ConnectionInjector extends d.c.b_2<com.anchorfree.hssbusiness.connection.ConnectionView> {
    abstract class ConnectionInjectorBuilder implements d.c.b_2.a_2<ConnectionView> {
    }
}
