/*
 * Declares an AndroidInjector for MainActivity whose Builder serves as its
 * AndroidInjector.Factory.
 */
package com.anchorfree.hssbusiness.di;

import com.anchorfree.hssbusiness.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityComponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
