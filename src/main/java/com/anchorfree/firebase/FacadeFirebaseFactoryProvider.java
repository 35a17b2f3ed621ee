/*
 * Supplies a FacadeFirebaseFactory to the Dagger graph by calling FirebaseMultiAppModule and
 * refusing a null result.
 */
package com.anchorfree.firebase;

import com.anchorfree.firebase.facade.FacadeFirebaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacadeFirebaseFactoryProvider implements Factory<FacadeFirebaseFactory> {
  private final FirebaseMultiAppModule module;

  public FacadeFirebaseFactoryProvider(FirebaseMultiAppModule module) {
    this.module = module;
  }

  @Override
  public FacadeFirebaseFactory get() {
    // Each call asks the module again, and the module builds a new FacadeFirebaseFactory every
    // time.
    return provideFacadeFirebaseFactory(module);
  }

  public static FacadeFirebaseFactoryProvider create(FirebaseMultiAppModule module) {
    return new FacadeFirebaseFactoryProvider(module);
  }

  /**
   * Static so the dependency graph can call it without a factory instance;
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * ever yields null.
   */
  public static FacadeFirebaseFactory provideFacadeFirebaseFactory(FirebaseMultiAppModule module) {
    return Preconditions.checkNotNull(
        module.provideFacadeFirebaseFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
