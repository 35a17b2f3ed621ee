package com.anchorfree.hssbusiness.home;

/**
 * Declares no members, and its builder class is abstract and empty.
 */
public interface HomeInjector extends d.c.b_2<com.anchorfree.hssbusiness.home.HomeController> {
    abstract class HomeInjectorBuilder implements d.c.b_2.a_2<com.anchorfree.hssbusiness.home.HomeController> {
    }
}
