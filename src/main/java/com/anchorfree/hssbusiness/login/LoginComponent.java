/*
 * Dagger Android injector for LoginView, paired with an abstract injector factory type.
 */
package com.anchorfree.hssbusiness.login;

public interface LoginComponent extends dagger.android.AndroidInjector<LoginView> {
    abstract class LoginComponentBuilder implements dagger.android.AndroidInjector.Factory<LoginView> {

    }
}
