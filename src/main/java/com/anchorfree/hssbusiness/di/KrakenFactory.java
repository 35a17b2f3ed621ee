/*
 * Produces the Kraken instance by resolving the Context, Hydra SDK config and notification config
 * from their providers and passing them to KrakenModule.createKraken, which initialises the SDK.
 * Each get() repeats the whole initialisation, since the factory stores no result.
 */
package com.anchorfree.hssbusiness.di;

import android.content.Context;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KrakenFactory implements Factory<Kraken> {
  private final KrakenModule module;

  /**
   * The Context must be an Application at runtime, because createKraken casts it to one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<HydraSDKConfig> sdkConfigProvider;

  private final Provider<NotificationConfig> notificationConfigProvider;

  public KrakenFactory(
      KrakenModule module,
      Provider<Context> contextProvider,
      Provider<HydraSDKConfig> sdkConfigProvider,
      Provider<NotificationConfig> notificationConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkConfigProvider = sdkConfigProvider;
    this.notificationConfigProvider = notificationConfigProvider;
  }

  @Override
  public Kraken get() {
    // Providers are read in argument order: context, then SDK config, then notification config.
    return provideKraken(module, contextProvider.get(), sdkConfigProvider.get(), notificationConfigProvider.get());
  }

  public static KrakenFactory create(
      KrakenModule module,
      Provider<Context> contextProvider,
      Provider<HydraSDKConfig> sdkConfigProvider,
      Provider<NotificationConfig> notificationConfigProvider) {
    return new KrakenFactory(module, contextProvider, sdkConfigProvider, notificationConfigProvider);
  }

  /**
   * A null from createKraken raises NullPointerException here; exceptions thrown during SDK
   * initialisation pass through unchanged.
   */
  public static Kraken provideKraken(KrakenModule instance, Context context, HydraSDKConfig sdkConfig, NotificationConfig notificationConfig) {
    return Preconditions.checkNotNull(instance.createKraken(context, sdkConfig, notificationConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
