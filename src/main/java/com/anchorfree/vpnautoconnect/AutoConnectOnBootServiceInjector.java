/*
 * Declares the Dagger Android injector for AutoConnectOnBootService and the factory type that
 * builds it.
 */
package com.anchorfree.vpnautoconnect;

import dagger.android.AndroidInjector;

public interface AutoConnectOnBootServiceInjector extends AndroidInjector<AutoConnectOnBootService> {
  interface AutoConnectOnBootServiceFactory
      extends AndroidInjector.Factory<AutoConnectOnBootService> {  }
}
