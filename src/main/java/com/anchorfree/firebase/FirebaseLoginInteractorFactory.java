/*
 * Builds the FirebaseLoginInteractor for the Dagger graph. get() pulls storage, the app-name list,
 * Kraken, the Hydra SDK config, the notification config, the facade factory and the token
 * migration from their providers. It then hands them to FirebaseMultiAppModule, which wraps them
 * in a new FirebaseMultiAppLoginInteractor. A null result from the module is turned into a
 * NullPointerException rather than passed on.
 */
package com.anchorfree.firebase;

import app.storage.Storage;
import com.anchorfree.firebase.facade.FacadeFirebaseFactory;
import com.anchorfree.firebase.migration.TokenMigration;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FirebaseLoginInteractorFactory implements Factory<FirebaseLoginInteractor> {
  private final FirebaseMultiAppModule module;

  private final Provider<Storage> storageProvider;

  /**
   * Supplies the list passed on as the apps argument, the names of the FirebaseApp instances the
   * interactor receives.
   */
  private final Provider<List<String>> appNamesProvider;

  private final Provider<Kraken> krakenProvider;

  private final Provider<HydraSDKConfig> hydraSDKConfigProvider;

  private final Provider<NotificationConfig> notificationConfigProvider;

  private final Provider<FacadeFirebaseFactory> facadeFactoryProvider;

  /**
   * Supplies the TokenMigration handed to the interactor alongside the storage it works with.
   */
  private final Provider<TokenMigration> tokenMigrationProvider;

  public FirebaseLoginInteractorFactory(
      FirebaseMultiAppModule module,
      Provider<Storage> storageProvider,
      Provider<List<String>> appNamesProvider,
      Provider<Kraken> krakenProvider,
      Provider<HydraSDKConfig> hydraSDKConfigProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<FacadeFirebaseFactory> facadeFactoryProvider,
      Provider<TokenMigration> tokenMigrationProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.appNamesProvider = appNamesProvider;
    this.krakenProvider = krakenProvider;
    this.hydraSDKConfigProvider = hydraSDKConfigProvider;
    this.notificationConfigProvider = notificationConfigProvider;
    this.facadeFactoryProvider = facadeFactoryProvider;
    this.tokenMigrationProvider = tokenMigrationProvider;
  }

  @Override
  public FirebaseLoginInteractor get() {
    // Every dependency is fetched from its provider on each call, so nothing is cached here. All
    // eight argument types differ, so a wrong order would fail to compile.
    return provideFirebaseLoginInteractor(
        module,
        storageProvider.get(),
        appNamesProvider.get(),
        krakenProvider.get(),
        hydraSDKConfigProvider.get(),
        notificationConfigProvider.get(),
        facadeFactoryProvider.get(),
        tokenMigrationProvider.get());
  }

  /**
   * Only wraps the providers; none is resolved until get() is called.
   */
  public static FirebaseLoginInteractorFactory create(
      FirebaseMultiAppModule module,
      Provider<Storage> storageProvider,
      Provider<List<String>> appNamesProvider,
      Provider<Kraken> krakenProvider,
      Provider<HydraSDKConfig> hydraSDKConfigProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<FacadeFirebaseFactory> facadeFactoryProvider,
      Provider<TokenMigration> tokenMigrationProvider) {
    return new FirebaseLoginInteractorFactory(
        module,
        storageProvider,
        appNamesProvider,
        krakenProvider,
        hydraSDKConfigProvider,
        notificationConfigProvider,
        facadeFactoryProvider,
        tokenMigrationProvider);
  }

  /**
   * Static so a caller that already holds the resolved dependencies can build the interactor
   * without a factory; the module reorders some of these arguments for the constructor.
   */
  public static FirebaseLoginInteractor provideFirebaseLoginInteractor(
      FirebaseMultiAppModule module,
      Storage storage,
      List<String> apps,
      Kraken kraken,
      HydraSDKConfig hydraSDKConfig,
      NotificationConfig notificationConfig,
      FacadeFirebaseFactory firebaseFacadeFactory,
      TokenMigration tokenMigration) {
    return Preconditions.checkNotNull(
        module.provideFirebaseLoginInteractor(
            storage,
            apps,
            kraken,
            hydraSDKConfig,
            notificationConfig,
            firebaseFacadeFactory,
            tokenMigration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
