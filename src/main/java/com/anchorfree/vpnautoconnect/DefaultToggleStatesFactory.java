/*
 * Supplies DefaultToggleStates to Dagger through one shared, stateless factory instance. Each get
 * or provideDefaultToggleStates call builds a fresh object from DefaultToggleStatesKt, and the
 * null check throws with the given message if that builder returns null.
 */
package com.anchorfree.vpnautoconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultToggleStatesFactory implements Factory<DefaultToggleStates> {
  private static final DefaultToggleStatesFactory INSTANCE = new DefaultToggleStatesFactory();

  public static DefaultToggleStatesFactory create() {
    return INSTANCE;
  }

  public static DefaultToggleStates provideDefaultToggleStates() {
    DefaultToggleStates defaultToggleStates = DefaultToggleStatesKt.defaultToggleStates();
    Preconditions.checkNotNull(defaultToggleStates, "Cannot return null from a non-@Nullable @Provides method");
    return defaultToggleStates;
  }

  @Override
  public DefaultToggleStates get() {
    return provideDefaultToggleStates();
  }
}
