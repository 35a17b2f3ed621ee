package com.anchorfree.hssbusiness.welcome;

/**
 * Component type for WelcomeView, with its abstract builder nested inside.
 */
public interface WelcomeComponent extends d.c.b_2<WelcomeView> {
    abstract class WelcomeComponentBuilder implements d.c.b_2.a_2<WelcomeView> {
    }
}
