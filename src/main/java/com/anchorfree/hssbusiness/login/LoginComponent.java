package com.anchorfree.hssbusiness.login;

/**
 * LoginView is the only type argument supplied here.
 */
public interface LoginComponent extends d.c.b_2<LoginView> {
    /**
     * The builder adds no members and only binds the base builder to LoginView.
     */
    abstract class LoginComponentBuilder implements d.c.b_2.a_2<LoginView> {

    }
}
