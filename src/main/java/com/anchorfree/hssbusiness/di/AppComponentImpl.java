package com.anchorfree.hssbusiness.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.anchorfree.architecture.data.JsonParserFactory;
import com.anchorfree.architecture.data.UserDataSerializer;
import com.anchorfree.architecture.data.UserDataSerializer_Factory;
import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.firebase.FirebaseFacade;
import com.anchorfree.firebase.FirebaseModule;
import com.anchorfree.firebase.FirebaseModule_ProvideAppNamesFactory;
import com.anchorfree.firebase.FirebaseModule_ProvideConfigCacheFactory;
import com.anchorfree.firebase.FirebaseModule_ProvideConfigCacheFileFactory;
import com.anchorfree.firebase.FirebaseModule_ProvideFirebaseFacadeFactory;
import com.anchorfree.firebase.FirebaseModule_ProvideRemoteConfigFetcherFactory;
import com.anchorfree.firebase.cache.ConfigCache;
import com.anchorfree.firebase.cache.ConfigCacheFile;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModule;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModule_ProvideLocationImageLoaderFactory;
import com.anchorfree.firebase.remote.RemoteConfigFetcher;
import com.anchorfree.hssbusiness.App;
import com.anchorfree.hssbusiness.AppInjector;
import com.anchorfree.hssbusiness.MainActivity;
import com.anchorfree.hssbusiness.MainActivityInjector;
import com.anchorfree.hssbusiness.ui.MainPresenter;
import com.anchorfree.hssbusiness.ui.autoconnect.AutoConnectViewController;
import com.anchorfree.hssbusiness.ui.autoconnect.AutoConnectViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.connection.ConnectionViewController;
import com.anchorfree.hssbusiness.ui.connection.ConnectionViewControllerInjector;
import com.anchorfree.hssbusiness.ui.connection.ConnectionViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.dashboard.DashboardViewController;
import com.anchorfree.hssbusiness.ui.dashboard.DashboardViewControllerInjector;
import com.anchorfree.hssbusiness.ui.dashboard.DashboardViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.info.InfoViewController;
import com.anchorfree.hssbusiness.ui.info.InfoViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.intro.IntroPreferences;
import com.anchorfree.hssbusiness.ui.intro.IntroViewController;
import com.anchorfree.hssbusiness.ui.intro.IntroViewControllerInjector;
import com.anchorfree.hssbusiness.ui.intro.IntroViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.locations.LocationsViewController;
import com.anchorfree.hssbusiness.ui.locations.LocationsViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.settings.SettingsLinks;
import com.anchorfree.hssbusiness.ui.settings.SettingsViewController;
import com.anchorfree.hssbusiness.ui.settings.SettingsViewControllerInjector;
import com.anchorfree.hssbusiness.ui.settings.SettingsViewControllerSubcomponent;
import com.anchorfree.hssbusiness.ui.settings.di.SettingsModule;
import com.anchorfree.hssbusiness.ui.settings.di.SettingsModule_ProvideSettingsLinksFactory;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.vpnautoconnect.AutoConnectConditions_Factory;
import com.anchorfree.vpnautoconnect.AutoConnectManager;
import com.anchorfree.vpnautoconnect.AutoConnectManager_Factory;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootService;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootServiceInjector;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootServiceSubcomponent;
import com.anchorfree.vpnautoconnect.ui.AutoConnectSettingsPresenter;
import com.anchorfree.vpnautoconnect.ui.AutoConnectSettingsPresenter_Factory;
import app.network.NetworkObserver;
import com.google.common.base.Optional;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import shared.core.account.AccountMapper_Factory;
import shared.core.account.RemoteUserDataSource;
import shared.core.account.RemoteUserDataSource_Factory;
import shared.core.account.UserAccountRepositoryImpl;
import shared.core.account.UserAccountRepositoryImpl_Factory;
import app.di.ContextFactory;
import shared.core.android.NotificationManagerFactory;
import shared.core.android.ResourceHelper;
import app.di.ResourcesFactory;
import shared.core.appinfo.AppInfo;
import shared.core.appstate.lifecycle.AppForegroundHandler;
import shared.core.architecture.BasePresenterInjector;
import shared.core.architecture.autoconnect.AutoConnectRepository;
import shared.core.architecture.autoconnect.AutoConnectSettings;
import architecture.daemons.Daemon;
import shared.core.architecture.events.VpnEventListener;
import architecture.images.LocationImageLoader;
import shared.core.architecture.repositories.DeviceRepository;
import shared.core.architecture.repositories.FeatureRepository;
import shared.core.architecture.repositories.LocationsRepository;
import shared.core.architecture.repositories.RemoteConfigRepository;
import shared.core.architecture.repositories.SettingsRepository;
import shared.core.architecture.repositories.SupportRepository;
import architecture.repositories.UserAccountRepository;
import shared.core.architecture.rx.AppSchedulers;
import app.storage.Storage;
import shared.core.connection.ConnectionDaemon;
import shared.core.connection.ConnectionDaemonModule;
import shared.core.connection.ConnectionDaemonModule_ProvideDaemonFactory;
import shared.core.connection.ConnectionDaemon_Factory;
import shared.core.connection.ConnectionRestrictions;
import shared.core.controllers.BaseControllerInjector;
import shared.core.currentlocation.CurrentLocation;
import shared.core.currentlocation.CurrentLocationModule;
import shared.core.currentlocation.CurrentLocationModule_ProvideCurrentLocationFactory;
import shared.core.dashboard.DashboardPresenter;
import shared.core.dashboard.DashboardPresenter_Factory;
import shared.core.device.DeviceInfo;
import shared.core.feedback.FeedbackRepository;
import shared.core.feedback.FeedbackRepositoryImpl;
import shared.core.feedback.FeedbackRepositoryImpl_Factory;
import shared.core.ipinfo.IpInfoLoader;
import shared.core.ipinfo.IpInfoModule_ProvideIpInfoUseCaseFactory;
import shared.core.ipinfo.IpInfoRepository;
import shared.core.ipinfo.IpInfoRepository_Factory;
import shared.core.ipinfo.IpInfoService;
import shared.core.ipinfo.IpInfoService_Factory;
import shared.core.ipinfo.IpInfoUseCase;
import shared.core.locationpicker.LocationPickerPresenter;
import shared.core.locationpicker.LocationPickerPresenter_Factory;
import shared.core.locations.LocationStorage;
import shared.core.locations.LocationsModule;
import shared.core.locations.LocationsModule_ProvideLocationStorageFactory;
import shared.core.network.ApiClient;
import shared.core.network.NetworkModule;
import shared.core.network.NetworkModule_ProvideApiClientFactory;
import app.notification.NotificationChannels;
import shared.core.notification.NotificationChannels_Factory;
import shared.core.notification.NotificationContent;
import shared.core.notification.NotificationContent_Factory;
import shared.core.notification.NotificationModule;
import shared.core.notification.NotificationModule_ProvideNotificationManagerFactory;
import shared.core.notification.VpnNotificationController;
import shared.core.notification.VpnNotificationController_Factory;
import shared.core.prefs.UserPreferences;
import shared.core.prefs.UserPreferencesModule;
import shared.core.prefs.UserPreferencesModule_ProvideUserPreferencesFactory;
import shared.core.rating.ConnectionRatingModule;
import shared.core.rating.ConnectionRatingModule_ProvideConnectionRatingFactory;
import shared.core.remoteconfig.RemoteConfigModule;
import shared.core.remoteconfig.RemoteConfigModule_ProvideRemoteConfigRepositoryFactory;
import shared.core.serverlocations.LocationsRepositoryModule;
import shared.core.serverlocations.LocationsRepositoryModule_ProvideLocationsRepositoryFactory;
import shared.core.serverlocations.StoredLocationsRepository;
import shared.core.settings.SettingsInteractor;
import shared.core.settings.SettingsPresenter;
import shared.core.settings.SettingsPresenter_Factory;
import shared.core.strings.StringFormatter;
import shared.core.support.SupportInfoRepositoryImpl;
import shared.core.support.SupportInfoSource;
import shared.core.support.SupportModule;
import shared.core.support.SupportModule_ProvideSupportInfoSourceFactory;
import shared.core.support.SupportModule_ProvideSupportRepositoryFactory;
import shared.core.tracking.TrackingDaemonModule;
import shared.core.tracking.TrackingDaemonModule_ProvideDaemonFactory;
import shared.core.userinfo.UserInfoProvider;
import shared.core.userstatus.UserStatusObserver;
import shared.core.userstatus.UserStatusProvider;
import shared.core.vpn.connect.ConnectionPresenter;
import shared.core.vpn.connect.ConnectionPresenterModule;
import shared.core.vpn.connect.ConnectionPresenterModule_ProvideDeviceInfoFactory;
import shared.core.vpn.connect.ConnectionPresenter_Factory;
import shared.core.vpnstate.TrafficRepository;
import shared.core.vpnstate.VpnStateModule;
import shared.core.vpnstate.VpnStateModule_ProvideTrafficRepositoryFactory;
import shared.core.vpnstate.VpnStateModule_ProvideVpnStateRepositoryFactory;
import shared.core.vpnstate.VpnStateModule_ProvideVpnStatusRepositoryFactory;
import shared.core.vpnstate.VpnStateRepository;
import shared.core.vpnstate.VpnStateSource;
import shared.core.vpnstate.VpnStatusRepository;
import shared.core.vpnstate.VpnStatusSource;
import shared.core.vpnstate.VpnTrafficSource;

/**
 * Dagger component that builds the application object graph.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * One shared provider that always yields Optional.absent(). It is handed out for any element
   * type, because an absent Optional holds no value of any type. The unchecked cast in
   * absentGuavaOptionalProvider therefore never exposes an object of the wrong type.
   */
  @SuppressWarnings("rawtypes")
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.absent());
  private Provider<AutoConnectManager> autoConnectManagerProvider;
  private Provider<AutoConnectRepository> autoConnectRepositoryProvider;
  private Provider<NotificationChannels> notificationChannelsProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<NotificationContent> notificationContentProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<VpnNotificationController> vpnNotificationControllerProvider;
  private Provider<SettingsRepository> settingsRepositoryProvider;
  private Provider<ClientApi> clientApiProvider;
  private Provider<c.i.a.u> jsonParserProvider;
  private Provider<UserDataSerializer> userDataSerializerProvider;
  private Provider<RemoteUserDataSource> remoteUserDataSourceProvider;
  private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;
  private Provider<ConnectionRestrictions> connectionRestrictionsProvider;
  private Provider<List<FirebaseAppCreds>> firebaseAppCredsListProvider;
  private Provider<List<String>> firebaseAppNamesProvider;
  private Provider<RemoteConfigFetcher> remoteConfigFetcherProvider;
  private Provider<ConfigCacheFile> configCacheFileProvider;
  private Provider<ConfigCache> configCacheProvider;
  private Provider<FirebaseFacade> firebaseFacadeProvider;
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
  private Provider<Optional<VpnEventListener>> optionalVpnEventListenerProvider;
  private Provider<AppSchedulers> appSchedulersProvider;
  private Provider<ConnectionDaemon> connectionDaemonProvider;
  private Provider<Daemon> provideDaemonProvider;
  private Provider<j.x> httpClientProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<IpInfoService> ipInfoServiceProvider;
  private Provider<IpInfoRepository> ipInfoRepositoryProvider;
  private Provider<LocationImageLoader> locationImageLoaderProvider;
  private Provider<LocationStorage> locationStorageProvider;
  private Provider<FeatureRepository> featureRepositoryProvider;
  private Provider<SupportInfoSource> supportInfoSourceProvider;
  private Provider<FeedbackRepositoryImpl> feedbackRepositoryImplProvider;
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<AutoConnectOnBootServiceSubcomponent.Factory> autoConnectOnBootServiceSubcomponentFactoryProvider;
  private Provider<Application> applicationProvider;
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Storage> storageProvider;
  private Provider<HydraSDKConfig> hydraSdkConfigProvider;
  private Provider<NotificationConfig> notificationConfigProvider;
  private Provider<Kraken> krakenProvider;
  private Provider<Vpn> vpnProvider;
  private Provider<c.d.a.a.d_2> preferenceStoreProvider;
  private Provider<AppInfo> appInfoProvider;
  private Provider<NetworkObserver> networkObserverProvider;
  private Provider<AppForegroundHandler> appForegroundHandlerProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<DeviceRepository> deviceRepositoryProvider;
  private final AppModule appModule;
  private final TrackingDaemonModule trackingDaemonModule;
  private final Application application;
  private final UserPreferencesModule userPreferencesModule;
  private final LocationsRepositoryModule locationsRepositoryModule;
  private final SettingsModule settingsModule;
  private final ConnectionPresenterModule connectionPresenterModule;
  private final VpnStateModule vpnStateModule;
  private final SupportModule supportModule;
  private final CurrentLocationModule currentLocationModule;

  /**
   * Keeps only the modules that the per-request methods below call directly. The other modules are
   * needed only while initialize() builds the providers, and afterwards are reachable only through
   * those providers.
   */
  private AppComponentImpl(
      AppModule appModule,
      LocationsModule locationsModule,
      ConnectionDaemonModule connectionDaemonModule,
      ConnectionPresenterModule connectionPresenterModule,
      VpnStateModule vpnStateModule,
      UserPreferencesModule userPreferencesModule,
      LocationImageLoaderModule locationImageLoaderModule,
      LocationsRepositoryModule locationsRepositoryModule,
      NetworkModule networkModule,
      RemoteConfigModule remoteConfigModule,
      FirebaseModule firebaseModule,
      TrackingDaemonModule trackingDaemonModule,
      SupportModule supportModule,
      NotificationModule notificationModule,
      KrakenModule krakenModule,
      SettingsModule settingsModule,
      CurrentLocationModule currentLocationModule,
      Application application,
      List<FirebaseAppCreds> firebaseAppCreds,
      NotificationConfig notificationConfig,
      HydraSDKConfig hydraSdkConfig) {
    this.appModule = appModule;
    this.trackingDaemonModule = trackingDaemonModule;
    this.application = application;
    this.userPreferencesModule = userPreferencesModule;
    this.locationsRepositoryModule = locationsRepositoryModule;
    this.settingsModule = settingsModule;
    this.connectionPresenterModule = connectionPresenterModule;
    this.vpnStateModule = vpnStateModule;
    this.supportModule = supportModule;
    this.currentLocationModule = currentLocationModule;
    initialize(appModule, locationsModule, connectionDaemonModule, connectionPresenterModule, vpnStateModule,
        userPreferencesModule, locationImageLoaderModule, locationsRepositoryModule, networkModule,
        remoteConfigModule, firebaseModule, trackingDaemonModule, supportModule, notificationModule, krakenModule,
        settingsModule, currentLocationModule, application, firebaseAppCreds, notificationConfig, hydraSdkConfig);
  }

  /**
   * Returns the shared absent provider, typed for the caller; every call returns the same object.
   */
  @SuppressWarnings("unchecked")
  private static <T> Provider<Optional<T>> absentGuavaOptionalProvider() {
    return ABSENT_GUAVA_OPTIONAL_PROVIDER;
  }

  /**
   * Builds every provider field once, from the component's inputs. The order of assignments
   * matters: each factory receives the provider object held in a field at the moment it is
   * created. A provider must therefore be assigned before any line that passes it on. Moving the
   * storageProvider line below autoConnectManagerProvider, for example, would hand that factory a
   * null provider. A provider wrapped in DoubleCheck.provider creates its value on the first get()
   * and returns that same instance for the life of this component. A bare factory runs its
   * constructor or module method again on every get().
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      AppModule appModule,
      LocationsModule locationsModule,
      ConnectionDaemonModule connectionDaemonModule,
      ConnectionPresenterModule connectionPresenterModule,
      VpnStateModule vpnStateModule,
      UserPreferencesModule userPreferencesModule,
      LocationImageLoaderModule locationImageLoaderModule,
      LocationsRepositoryModule locationsRepositoryModule,
      NetworkModule networkModule,
      RemoteConfigModule remoteConfigModule,
      FirebaseModule firebaseModule,
      TrackingDaemonModule trackingDaemonModule,
      SupportModule supportModule,
      NotificationModule notificationModule,
      KrakenModule krakenModule,
      SettingsModule settingsModule,
      CurrentLocationModule currentLocationModule,
      Application application,
      List<FirebaseAppCreds> firebaseAppCreds,
      NotificationConfig notificationConfig,
      HydraSDKConfig hydraSdkConfig) {
    // These anonymous providers delay subcomponent creation. A new factory is made each time the
    // dispatching injector asks for one, and nothing for the activity or service exists before
    // that.
    mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    autoConnectOnBootServiceSubcomponentFactoryProvider =
        new Provider<AutoConnectOnBootServiceSubcomponent.Factory>() {
          @Override
          public AutoConnectOnBootServiceSubcomponent.Factory get() {
            return new AutoConnectOnBootServiceSubcomponentFactory();
          }
        };
    // InstanceFactory returns this exact Application on every get(). contextProvider and
    // resourcesProvider are derived from it.
    applicationProvider = InstanceFactory.create(application);
    contextProvider = ContextFactory.create(applicationProvider);
    sharedPreferencesProvider = DoubleCheck.provider(
        AppModule_ProvideSharedPreferencesFactory.create(appModule, contextProvider));
    storageProvider = DoubleCheck.provider(AppModule_ProvideStorageFactory.create(appModule, sharedPreferencesProvider));
    hydraSdkConfigProvider = InstanceFactory.create(hydraSdkConfig);
    notificationConfigProvider = InstanceFactory.create(notificationConfig);
    // Kraken is cached and created on first use from the Context and both SDK configs. Vpn and
    // ClientApi are both taken from this one Kraken instance, because krakenProvider returns the
    // same object on every get().
    krakenProvider = DoubleCheck.provider(KrakenModule_ProvideKrakenFactory.create(
        krakenModule, contextProvider, hydraSdkConfigProvider, notificationConfigProvider));
    vpnProvider = DoubleCheck.provider(KrakenModule_ProvideVpnFactory.create(krakenModule, krakenProvider));
    // Unscoped: the module method runs on each get(), including every time an AutoConnectManager
    // is built.
    preferenceStoreProvider = AppModule_ProvidePreferenceStoreFactory.create(appModule, contextProvider);
    appInfoProvider = AppModule_ProvideAppInfoFactory.create(appModule);
    networkObserverProvider = AppModule_ProvideNetworkObserverFactory.create(appModule, contextProvider);
    appForegroundHandlerProvider = AppModule_ProvideAppForegroundHandlerFactory.create(appModule, applicationProvider);
    // Also unscoped. userPreferences() below builds the same type straight from storageProvider
    // instead of going through this field.
    userPreferencesProvider = UserPreferencesModule_ProvideUserPreferencesFactory.create(
        userPreferencesModule, storageProvider);
    deviceRepositoryProvider = AppModule_ProvideDeviceRepositoryFactory.create(appModule);
    autoConnectManagerProvider = AutoConnectManager_Factory.create(storageProvider, vpnProvider,
        preferenceStoreProvider, appInfoProvider, networkObserverProvider, appForegroundHandlerProvider,
        userPreferencesProvider, deviceRepositoryProvider, AutoConnectConditions_Factory.create());
    // The repository binding is cached, but autoConnectManagerProvider is not. Every get() on
    // autoConnectManagerProvider builds a fresh AutoConnectManager, while everything that asks for
    // AutoConnectRepository shares the single instance held here. The raw cast is unchecked, so a
    // type mismatch would only show up as a ClassCastException where the value is used.
    autoConnectRepositoryProvider = DoubleCheck.provider((Provider) autoConnectManagerProvider);
    notificationChannelsProvider = NotificationChannels_Factory.create(contextProvider);
    resourcesProvider = ResourcesFactory.create(applicationProvider);
    notificationContentProvider = NotificationContent_Factory.create(resourcesProvider);
    // Two NotificationManager providers exist. This unscoped one feeds only the module method on
    // the next line. The cached provideNotificationManagerProvider is the one
    // VpnNotificationController receives.
    notificationManagerProvider = NotificationManagerFactory.create(contextProvider);
    provideNotificationManagerProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationManagerFactory
        .create(notificationModule, notificationContentProvider, notificationManagerProvider));
    vpnNotificationControllerProvider = DoubleCheck.provider(VpnNotificationController_Factory.create(
        notificationChannelsProvider, vpnProvider, autoConnectRepositoryProvider, storageProvider,
        provideNotificationManagerProvider));
    settingsRepositoryProvider = DoubleCheck.provider(
        AppModule_ProvideSettingsRepositoryFactory.create(appModule, storageProvider));
    clientApiProvider = DoubleCheck.provider(KrakenModule_ProvideClientApiFactory.create(krakenModule, krakenProvider));
    // The JSON parser is cached. Every UserDataSerializer is built fresh per get(), but all of
    // them share this one parser.
    jsonParserProvider = DoubleCheck.provider(JsonParserFactory.create());
    userDataSerializerProvider = UserDataSerializer_Factory.create(jsonParserProvider);
    remoteUserDataSourceProvider = DoubleCheck.provider(RemoteUserDataSource_Factory.create(
        clientApiProvider, storageProvider, userDataSerializerProvider, AccountMapper_Factory.create()));
    userAccountRepositoryImplProvider = DoubleCheck.provider(UserAccountRepositoryImpl_Factory.create(
        krakenProvider, storageProvider, AccountMapper_Factory.create(), remoteUserDataSourceProvider));
    // userAccountRepositoryImplProvider is passed raw where a provider of another type is
    // expected. The same unchecked cast recurs in the remote config and connection daemon wiring
    // below.
    connectionRestrictionsProvider = DoubleCheck.provider(AppModule_ProvideConnectionRestrictionsFactory.create(
        appModule, userPreferencesProvider, (Provider) userAccountRepositoryImplProvider));
    firebaseAppCredsListProvider = InstanceFactory.create(firebaseAppCreds);
    firebaseAppNamesProvider = DoubleCheck.provider(
        FirebaseModule_ProvideAppNamesFactory.create(firebaseModule, contextProvider, firebaseAppCredsListProvider));
    remoteConfigFetcherProvider = DoubleCheck.provider(FirebaseModule_ProvideRemoteConfigFetcherFactory.create(firebaseModule));
    configCacheFileProvider = DoubleCheck.provider(
        FirebaseModule_ProvideConfigCacheFileFactory.create(firebaseModule, contextProvider));
    configCacheProvider = DoubleCheck.provider(
        FirebaseModule_ProvideConfigCacheFactory.create(firebaseModule, configCacheFileProvider, storageProvider));
    firebaseFacadeProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseFacadeFactory.create(
        firebaseModule, storageProvider, firebaseAppNamesProvider, krakenProvider, hydraSdkConfigProvider,
        notificationConfigProvider, remoteConfigFetcherProvider, configCacheProvider));
    remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigRepositoryFactory
        .create(remoteConfigModule, firebaseFacadeProvider, storageProvider, autoConnectRepositoryProvider,
            (Provider) userAccountRepositoryImplProvider, krakenProvider));
    // No VpnEventListener is bound in this graph, so ConnectionDaemon always receives
    // Optional.absent() here.
    optionalVpnEventListenerProvider = absentGuavaOptionalProvider();
    appSchedulersProvider = AppModule_ProvideAppSchedulersFactory.create(appModule);
    connectionDaemonProvider = ConnectionDaemon_Factory.create(vpnProvider, appInfoProvider, userPreferencesProvider,
        settingsRepositoryProvider, connectionRestrictionsProvider, (Provider) userAccountRepositoryImplProvider,
        remoteConfigRepositoryProvider, optionalVpnEventListenerProvider, appSchedulersProvider);
    // The Daemon is cached, but connectionDaemonProvider is not. Anything that asks
    // connectionDaemonProvider directly gets a new ConnectionDaemon on each get(). App receives
    // the cached Daemon in injectApp.
    provideDaemonProvider = DoubleCheck.provider(
        ConnectionDaemonModule_ProvideDaemonFactory.create(connectionDaemonModule, connectionDaemonProvider));
    // The HTTP client and ApiClient are cached. IpInfoService on the next lines is unscoped, but
    // here it is reached only through the cached ipInfoRepositoryProvider.
    httpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(appModule));
    apiClientProvider = DoubleCheck.provider(NetworkModule_ProvideApiClientFactory.create(networkModule, httpClientProvider));
    ipInfoServiceProvider = IpInfoService_Factory.create(storageProvider, contextProvider, apiClientProvider,
        appSchedulersProvider);
    ipInfoRepositoryProvider = DoubleCheck.provider(IpInfoRepository_Factory.create(ipInfoServiceProvider));
    locationImageLoaderProvider = DoubleCheck.provider(LocationImageLoaderModule_ProvideLocationImageLoaderFactory
        .create(locationImageLoaderModule, contextProvider));
    locationStorageProvider = DoubleCheck.provider(
        LocationsModule_ProvideLocationStorageFactory.create(locationsModule, storageProvider));
    featureRepositoryProvider = DoubleCheck.provider(AppModule_ProvideFeatureRepositoryFactory.create(appModule));
    supportInfoSourceProvider = DoubleCheck.provider(
        SupportModule_ProvideSupportInfoSourceFactory.create(supportModule, contextProvider));
    feedbackRepositoryImplProvider = DoubleCheck.provider(FeedbackRepositoryImpl_Factory.create());
  }

  /**
   * The get() calls here create the auto-connect repository, the notification controller and the
   * connection daemon, along with all their cached dependencies. This happens during App injection
   * rather than on first use. trackingDaemon() builds a new Daemon on each call, so injecting the
   * same App twice would give it a second tracking daemon.
   */
  private App injectApp(App app) {
    AppInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
    AppInjector.injectAutoConnectRepository(app, autoConnectRepositoryProvider.get());
    AppInjector.injectNotificationController(app, vpnNotificationControllerProvider.get());
    AppInjector.injectConnectionDaemon(app, provideDaemonProvider.get());
    AppInjector.injectTrackingDaemon(app, trackingDaemon());
    return app;
  }

  /**
   * The returned builder must receive all four values before build() succeeds.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * From here on, helpers without a cached provider construct a new object on every call. Two
   * callers within one injection get two separate instances.
   */
  private StoredLocationsRepository storedLocationsRepository() {
    return new StoredLocationsRepository(locationStorageProvider.get());
  }

  private LocationsRepository locationsRepository() {
    return LocationsRepositoryModule_ProvideLocationsRepositoryFactory.provideLocationsRepository(
        locationsRepositoryModule, storedLocationsRepository());
  }

  private UserPreferences userPreferences() {
    return UserPreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(
        userPreferencesModule, storageProvider.get());
  }

  private SettingsInteractor settingsInteractor() {
    return AppModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(appModule,
        userAccountRepositoryImplProvider.get(), remoteConfigRepositoryProvider.get(),
        AppModule_ProvideSettingsConfigFactory.provideSettingsConfig(appModule));
  }

  /**
   * Derives the Context from the stored Application on each call, instead of going through
   * contextProvider.
   */
  private Context context() {
    return ContextFactory.provideContext(application);
  }

  /**
   * The class-keyed map holds only MainActivity and AutoConnectOnBootService, and the string-keyed
   * map is empty. Any other class has no factory in this injector. A new injector is built on
   * every call.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
  }

  private ResourceHelper resourceHelper() {
    return new ResourceHelper(resources(), context());
  }

  private UserInfoProvider userInfoProvider() {
    return new UserInfoProvider(userStatusProvider());
  }

  private UserStatusProvider userStatusProvider() {
    return new UserStatusProvider(userAccountRepositoryImplProvider.get(), stringFormatter());
  }

  private StringFormatter stringFormatter() {
    return new StringFormatter(resourceHelper());
  }

  /**
   * Lookup is by the exact class of the object being injected, so a subclass of MainActivity would
   * not match its entry. The map is rebuilt on every call.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
    MapBuilder builder = MapBuilder.newMapBuilder(2);
    builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
    builder.put(AutoConnectOnBootService.class, autoConnectOnBootServiceSubcomponentFactoryProvider);
    return builder.build();
  }

  /**
   * A new tracking Daemon on each call. Its schedulers come straight from the module rather than
   * through appSchedulersProvider.
   */
  private Daemon trackingDaemon() {
    return TrackingDaemonModule_ProvideDaemonFactory.provideDaemon(trackingDaemonModule,
        remoteConfigRepositoryProvider.get(), storageProvider.get(),
        AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(appModule),
        userAccountRepositoryImplProvider.get(), krakenProvider.get());
  }

  private SupportRepository supportRepository() {
    return SupportModule_ProvideSupportRepositoryFactory.provideSupportRepository(supportModule,
        supportInfoRepositoryImpl());
  }

  private SupportInfoRepositoryImpl supportInfoRepositoryImpl() {
    return new SupportInfoRepositoryImpl(supportInfoSourceProvider.get());
  }

  private IpInfoLoader ipInfoLoader() {
    return new IpInfoLoader(ipInfoRepositoryProvider.get(), context());
  }

  private Resources resources() {
    return ResourcesFactory.provideResources(application);
  }

  private UserStatusObserver userStatusObserver() {
    return new UserStatusObserver(userStatusProvider());
  }

  private IpInfoUseCase ipInfoUseCase() {
    return IpInfoModule_ProvideIpInfoUseCaseFactory.provideIpInfoUseCase(ipInfoLoader());
  }

  private CurrentLocation currentLocation() {
    return CurrentLocationModule_ProvideCurrentLocationFactory.provideCurrentLocation(currentLocationModule,
        locationStorageProvider.get());
  }

  private AutoConnectSettings autoConnectSettings() {
    return AppModule_ProvideAutoConnectSettingsFactory.provideAutoConnectSettings(appModule, storageProvider.get());
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Per-service injector. It holds no state: the constructor does not keep the service. inject()
   * sets only the shared AutoConnectRepository, the same instance that App receives.
   */
  private final class AutoConnectOnBootServiceSubcomponentImpl implements AutoConnectOnBootServiceSubcomponent {
    private AutoConnectOnBootServiceSubcomponentImpl(AutoConnectOnBootService service) {}

    private AutoConnectOnBootService injectAutoConnectOnBootService(AutoConnectOnBootService service) {
      AutoConnectOnBootServiceInjector.injectAutoConnectRepository(service,
          AppComponentImpl.this.autoConnectRepositoryProvider.get());
      return service;
    }

    @Override
    public void inject(AutoConnectOnBootService service) {
      injectAutoConnectOnBootService(service);
    }
  }

  /**
   * Rejects a null service with a NullPointerException before building the subcomponent. Every
   * factory in this file applies the same check.
   */
  private final class AutoConnectOnBootServiceSubcomponentFactory implements AutoConnectOnBootServiceSubcomponent.Factory {
    @Override
    public AutoConnectOnBootServiceSubcomponent create(AutoConnectOnBootService service) {
      Preconditions.checkNotNull(service);
      return new AutoConnectOnBootServiceSubcomponentImpl(service);
    }
  }

  /**
   * Per-activity injector. Its seven controller factory providers live as long as this
   * subcomponent. Every cached object it injects comes from the enclosing AppComponentImpl.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<AutoConnectViewControllerSubcomponent.Factory> autoConnectViewControllerSubcomponentFactoryProvider;
    private Provider<DashboardViewControllerSubcomponent.Factory> dashboardViewControllerSubcomponentFactoryProvider;
    private Provider<LocationsViewControllerSubcomponent.Factory> locationsViewControllerSubcomponentFactoryProvider;
    private Provider<SettingsViewControllerSubcomponent.Factory> settingsViewControllerSubcomponentFactoryProvider;
    private Provider<ConnectionViewControllerSubcomponent.Factory> connectionViewControllerSubcomponentFactoryProvider;
    private Provider<InfoViewControllerSubcomponent.Factory> infoViewControllerSubcomponentFactoryProvider;
    private Provider<IntroViewControllerSubcomponent.Factory> introViewControllerSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Built afresh for each MainActivity injection. It covers only the classes listed in
     * controllerInjectorFactories.
     */
    private DispatchingAndroidInjector<com.bluelinelabs.conductor.d_2> dispatchingAndroidInjectorOfController() {
      return DispatchingAndroidInjector_Factory.newInstance(controllerInjectorFactories(), Collections.emptyMap());
    }

    /**
     * A new MainPresenter for each activity injection, sharing the component-wide
     * RemoteConfigRepository.
     */
    private MainPresenter mainPresenter() {
      return new MainPresenter(AppComponentImpl.this.remoteConfigRepositoryProvider.get());
    }

    /**
     * Only assigns the seven factory providers and calls none of them. A controller subcomponent
     * is therefore built only when its controller is injected, and each get() returns a new
     * stateless factory.
     */
    private void initialize(MainActivity activity) {
      autoConnectViewControllerSubcomponentFactoryProvider =
          new Provider<AutoConnectViewControllerSubcomponent.Factory>() {
            @Override
            public AutoConnectViewControllerSubcomponent.Factory get() {
              return new AutoConnectViewControllerSubcomponentFactory();
            }
          };
      dashboardViewControllerSubcomponentFactoryProvider =
          new Provider<DashboardViewControllerSubcomponent.Factory>() {
            @Override
            public DashboardViewControllerSubcomponent.Factory get() {
              return new DashboardViewControllerSubcomponentFactory();
            }
          };
      locationsViewControllerSubcomponentFactoryProvider =
          new Provider<LocationsViewControllerSubcomponent.Factory>() {
            @Override
            public LocationsViewControllerSubcomponent.Factory get() {
              return new LocationsViewControllerSubcomponentFactory();
            }
          };
      settingsViewControllerSubcomponentFactoryProvider =
          new Provider<SettingsViewControllerSubcomponent.Factory>() {
            @Override
            public SettingsViewControllerSubcomponent.Factory get() {
              return new SettingsViewControllerSubcomponentFactory();
            }
          };
      connectionViewControllerSubcomponentFactoryProvider =
          new Provider<ConnectionViewControllerSubcomponent.Factory>() {
            @Override
            public ConnectionViewControllerSubcomponent.Factory get() {
              return new ConnectionViewControllerSubcomponentFactory();
            }
          };
      infoViewControllerSubcomponentFactoryProvider =
          new Provider<InfoViewControllerSubcomponent.Factory>() {
            @Override
            public InfoViewControllerSubcomponent.Factory get() {
              return new InfoViewControllerSubcomponentFactory();
            }
          };
      introViewControllerSubcomponentFactoryProvider =
          new Provider<IntroViewControllerSubcomponent.Factory>() {
            @Override
            public IntroViewControllerSubcomponent.Factory get() {
              return new IntroViewControllerSubcomponentFactory();
            }
          };
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      MainActivityInjector.injectAndroidInjector(activity, dispatchingAndroidInjectorOfController());
      MainActivityInjector.injectPresenter(activity, mainPresenter());
      return activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> controllerInjectorFactories() {
      // Nine entries: the two from the application level plus this subcomponent's seven controller
      // factories. This injector can therefore also resolve MainActivity and
      // AutoConnectOnBootService.
      MapBuilder builder = MapBuilder.newMapBuilder(9);
      builder.put(MainActivity.class, AppComponentImpl.this.mainActivitySubcomponentFactoryProvider);
      builder.put(AutoConnectOnBootService.class,
          AppComponentImpl.this.autoConnectOnBootServiceSubcomponentFactoryProvider);
      builder.put(AutoConnectViewController.class, autoConnectViewControllerSubcomponentFactoryProvider);
      builder.put(DashboardViewController.class, dashboardViewControllerSubcomponentFactoryProvider);
      builder.put(LocationsViewController.class, locationsViewControllerSubcomponentFactoryProvider);
      builder.put(SettingsViewController.class, settingsViewControllerSubcomponentFactoryProvider);
      builder.put(ConnectionViewController.class, connectionViewControllerSubcomponentFactoryProvider);
      builder.put(InfoViewController.class, infoViewControllerSubcomponentFactoryProvider);
      builder.put(IntroViewController.class, introViewControllerSubcomponentFactoryProvider);
      return builder.build();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * IntroPreferences is rebuilt for each injection, on top of the shared Storage.
     */
    private final class IntroViewControllerSubcomponentImpl implements IntroViewControllerSubcomponent {
      private IntroViewControllerSubcomponentImpl(IntroViewController controller) {}

      private IntroPreferences introPreferences() {
        return new IntroPreferences(AppComponentImpl.this.storageProvider.get());
      }

      private IntroViewController injectIntroViewController(IntroViewController controller) {
        IntroViewControllerInjector.injectIntroPreferences(controller, introPreferences());
        return controller;
      }

      @Override
      public void inject(IntroViewController controller) {
        injectIntroViewController(controller);
      }
    }

    private final class IntroViewControllerSubcomponentFactory extends IntroViewControllerSubcomponent.Factory {
      @Override
      public IntroViewControllerSubcomponent create(IntroViewController controller) {
        Preconditions.checkNotNull(controller);
        return new IntroViewControllerSubcomponentImpl(controller);
      }
    }

    /**
     * InfoViewController receives nothing from this graph. Its factory entry lets the dispatching
     * injector resolve the class, and inject() leaves the controller untouched.
     */
    private final class InfoViewControllerSubcomponentImpl implements InfoViewControllerSubcomponent {
      private InfoViewControllerSubcomponentImpl(InfoViewController controller) {}

      @Override
      public void inject(InfoViewController controller) {}
    }

    private final class InfoViewControllerSubcomponentFactory extends InfoViewControllerSubcomponent.Factory {
      @Override
      public InfoViewControllerSubcomponent create(InfoViewController controller) {
        Preconditions.checkNotNull(controller);
        return new InfoViewControllerSubcomponentImpl(controller);
      }
    }

    /**
     * Holds its own ConnectionRatingModule, which the factory creates fresh for each controller.
     * Each connection screen therefore gets its own module instance.
     */
    private final class ConnectionViewControllerSubcomponentImpl implements ConnectionViewControllerSubcomponent {
      private final ConnectionRatingModule connectionRatingModule;

      private ConnectionViewControllerSubcomponentImpl(ConnectionRatingModule connectionRatingModule,
          ConnectionViewController controller) {
        this.connectionRatingModule = connectionRatingModule;
      }

      private DeviceInfo deviceInfo() {
        return ConnectionPresenterModule_ProvideDeviceInfoFactory.provideDeviceInfo(
            AppComponentImpl.this.connectionPresenterModule, AppComponentImpl.this.application);
      }

      private ConnectionPresenter injectConnectionPresenter(ConnectionPresenter presenter) {
        BasePresenterInjector.injectAppSchedulers(presenter,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return presenter;
      }

      /**
       * Constructor dependencies are supplied first. AppSchedulers is set afterwards by
       * injectConnectionPresenter, so it is not yet available while the constructor runs.
       */
      private ConnectionPresenter connectionPresenter() {
        ConnectionPresenter presenter = ConnectionPresenter_Factory.newInstance(
            AppModule_ProvideConnectionConfigFactory.provideConnectionConfig(AppComponentImpl.this.appModule),
            AppComponentImpl.this.vpnProvider.get(),
            AppComponentImpl.this.clientApiProvider.get(), AppComponentImpl.this.autoConnectSettings(),
            deviceInfo(), ConnectionRatingModule_ProvideConnectionRatingFactory.provideConnectionRating(
                connectionRatingModule),
            (UserAccountRepository) AppComponentImpl.this.userAccountRepositoryImplProvider.get(),
            AppComponentImpl.this.remoteConfigRepositoryProvider.get(),
            AppModule_ProvideAppInfoFactory.provideAppInfo(AppComponentImpl.this.appModule),
            AppModule_ProvideProductConfigFactory.provideProductConfig(AppComponentImpl.this.appModule),
            AppComponentImpl.this.userPreferences(), vpnStateRepository(), trafficRepository(),
            vpnStatusRepository(), AppComponentImpl.this.featureRepositoryProvider.get(),
            AppComponentImpl.this.supportRepository(), AppComponentImpl.this.settingsRepositoryProvider.get(),
            (FeedbackRepository) AppComponentImpl.this.feedbackRepositoryImplProvider.get(),
            AppModule_ProvideLocationConfigFactory.provideLocationConfig(AppComponentImpl.this.appModule));
        injectConnectionPresenter(presenter);
        return presenter;
      }

      /**
       * The location image loader is the shared cached one, while CurrentLocation and the
       * presenter are built anew on each injection.
       */
      private ConnectionViewController injectConnectionViewController(ConnectionViewController controller) {
        BaseControllerInjector.injectPresenter(controller, connectionPresenter());
        BaseControllerInjector.injectAppSchedulers(controller,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        ConnectionViewControllerInjector.injectLocationImageLoader(controller,
            AppComponentImpl.this.locationImageLoaderProvider.get());
        ConnectionViewControllerInjector.injectCurrentLocation(controller, AppComponentImpl.this.currentLocation());
        return controller;
      }

      private VpnStatusRepository vpnStatusRepository() {
        return VpnStateModule_ProvideVpnStatusRepositoryFactory.provideVpnStatusRepository(
            AppComponentImpl.this.vpnStateModule, vpnStatusSource());
      }

      private VpnStatusSource vpnStatusSource() {
        return new VpnStatusSource(vpnStateRepository(), trafficRepository());
      }

      private VpnStateSource vpnStateSource() {
        return new VpnStateSource(AppComponentImpl.this.vpnProvider.get(), AppComponentImpl.this.userPreferences());
      }

      /**
       * Every call builds a new VpnStateSource and a new repository around it. One
       * connectionPresenter() call reaches this method four times: once directly, once through
       * vpnStatusSource(), and twice through the two trafficRepository() calls, one direct and one
       * inside vpnStatusSource(). That builds four VpnStateSource objects and two VpnTrafficSource
       * objects for a single presenter.
       */
      private VpnStateRepository vpnStateRepository() {
        return VpnStateModule_ProvideVpnStateRepositoryFactory.provideVpnStateRepository(
            AppComponentImpl.this.vpnStateModule, vpnStateSource());
      }

      private TrafficRepository trafficRepository() {
        return VpnStateModule_ProvideTrafficRepositoryFactory.provideTrafficRepository(
            AppComponentImpl.this.vpnStateModule, vpnTrafficSource());
      }

      private VpnTrafficSource vpnTrafficSource() {
        return new VpnTrafficSource(vpnStateRepository(),
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule),
            AppComponentImpl.this.userPreferences());
      }

      @Override
      public void inject(ConnectionViewController controller) {
        injectConnectionViewController(controller);
      }
    }

    private final class ConnectionViewControllerSubcomponentFactory
        extends ConnectionViewControllerSubcomponent.Factory {
      @Override
      public ConnectionViewControllerSubcomponent create(ConnectionViewController controller) {
        Preconditions.checkNotNull(controller);
        return new ConnectionViewControllerSubcomponentImpl(new ConnectionRatingModule(), controller);
      }
    }

    private final class SettingsViewControllerSubcomponentImpl implements SettingsViewControllerSubcomponent {
      private SettingsViewControllerSubcomponentImpl(SettingsViewController controller) {}

      private SettingsPresenter injectSettingsPresenter(SettingsPresenter presenter) {
        BasePresenterInjector.injectAppSchedulers(presenter,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return presenter;
      }

      /**
       * SettingsLinks is built per injection from the shared ClientApi and FirebaseFacade.
       */
      private SettingsLinks settingsLinks() {
        return SettingsModule_ProvideSettingsLinksFactory.provideSettingsLinks(AppComponentImpl.this.settingsModule,
            AppComponentImpl.this.clientApiProvider.get(), AppComponentImpl.this.firebaseFacadeProvider.get());
      }

      /**
       * The first three arguments are component-wide singletons. SettingsInteractor is built anew,
       * together with a fresh settings config from the module.
       */
      private SettingsPresenter settingsPresenter() {
        SettingsPresenter presenter = SettingsPresenter_Factory.newInstance(
            AppComponentImpl.this.autoConnectRepositoryProvider.get(),
            AppComponentImpl.this.remoteConfigRepositoryProvider.get(),
            AppComponentImpl.this.vpnNotificationControllerProvider.get(), AppComponentImpl.this.settingsInteractor());
        injectSettingsPresenter(presenter);
        return presenter;
      }

      private SettingsViewController injectSettingsViewController(SettingsViewController controller) {
        BaseControllerInjector.injectPresenter(controller, settingsPresenter());
        BaseControllerInjector.injectAppSchedulers(controller,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        SettingsViewControllerInjector.injectSettingsLinks(controller, settingsLinks());
        return controller;
      }

      @Override
      public void inject(SettingsViewController controller) {
        injectSettingsViewController(controller);
      }
    }

    private final class SettingsViewControllerSubcomponentFactory extends SettingsViewControllerSubcomponent.Factory {
      @Override
      public SettingsViewControllerSubcomponent create(SettingsViewController controller) {
        Preconditions.checkNotNull(controller);
        return new SettingsViewControllerSubcomponentImpl(controller);
      }
    }

    private final class LocationsViewControllerSubcomponentImpl implements LocationsViewControllerSubcomponent {
      private LocationsViewControllerSubcomponentImpl(LocationsViewController controller) {}

      /**
       * LocationsRepository is built per presenter over a new StoredLocationsRepository, which
       * shares the one cached LocationStorage.
       */
      private LocationPickerPresenter locationPickerPresenter() {
        LocationPickerPresenter presenter = LocationPickerPresenter_Factory.newInstance(
            AppComponentImpl.this.remoteConfigRepositoryProvider.get(), AppComponentImpl.this.locationsRepository());
        injectLocationPickerPresenter(presenter);
        return presenter;
      }

      private LocationPickerPresenter injectLocationPickerPresenter(LocationPickerPresenter presenter) {
        BasePresenterInjector.injectAppSchedulers(presenter,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return presenter;
      }

      private LocationsViewController injectLocationsViewController(LocationsViewController controller) {
        BaseControllerInjector.injectPresenter(controller, locationPickerPresenter());
        BaseControllerInjector.injectAppSchedulers(controller,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return controller;
      }

      @Override
      public void inject(LocationsViewController controller) {
        injectLocationsViewController(controller);
      }
    }

    private final class LocationsViewControllerSubcomponentFactory
        extends LocationsViewControllerSubcomponent.Factory {
      @Override
      public LocationsViewControllerSubcomponent create(LocationsViewController controller) {
        Preconditions.checkNotNull(controller);
        return new LocationsViewControllerSubcomponentImpl(controller);
      }
    }

    private final class DashboardViewControllerSubcomponentImpl implements DashboardViewControllerSubcomponent {
      private DashboardViewControllerSubcomponentImpl(DashboardViewController controller) {}

      /**
       * userInfoProvider() and userStatusObserver() each build their own UserStatusProvider,
       * StringFormatter and ResourceHelper. One dashboard presenter therefore gets two
       * UserStatusProvider objects, both over the same cached user account repository.
       */
      private DashboardPresenter dashboardPresenter() {
        DashboardPresenter presenter = DashboardPresenter_Factory.newInstance(AppComponentImpl.this.userInfoProvider(),
            (UserAccountRepository) AppComponentImpl.this.userAccountRepositoryImplProvider.get(),
            AppComponentImpl.this.userStatusObserver(), AppComponentImpl.this.userPreferences(),
            AppComponentImpl.this.remoteConfigRepositoryProvider.get(), AppComponentImpl.this.ipInfoUseCase());
        injectDashboardPresenter(presenter);
        return presenter;
      }

      private DashboardPresenter injectDashboardPresenter(DashboardPresenter presenter) {
        BasePresenterInjector.injectAppSchedulers(presenter,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return presenter;
      }

      private DashboardViewController injectDashboardViewController(DashboardViewController controller) {
        BaseControllerInjector.injectPresenter(controller, dashboardPresenter());
        BaseControllerInjector.injectAppSchedulers(controller,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        DashboardViewControllerInjector.injectLocationImageLoader(controller,
            AppComponentImpl.this.locationImageLoaderProvider.get());
        return controller;
      }

      @Override
      public void inject(DashboardViewController controller) {
        injectDashboardViewController(controller);
      }
    }

    private final class DashboardViewControllerSubcomponentFactory
        extends DashboardViewControllerSubcomponent.Factory {
      @Override
      public DashboardViewControllerSubcomponent create(DashboardViewController controller) {
        Preconditions.checkNotNull(controller);
        return new DashboardViewControllerSubcomponentImpl(controller);
      }
    }

    private final class AutoConnectViewControllerSubcomponentImpl implements AutoConnectViewControllerSubcomponent {
      private AutoConnectViewControllerSubcomponentImpl(AutoConnectViewController controller) {}

      /**
       * Shares the component-wide AutoConnectRepository with App, the boot service and
       * SettingsPresenter, so changes made on this screen act on that same instance.
       */
      private AutoConnectSettingsPresenter autoConnectSettingsPresenter() {
        AutoConnectSettingsPresenter presenter = AutoConnectSettingsPresenter_Factory.newInstance(
            AppComponentImpl.this.autoConnectRepositoryProvider.get());
        injectAutoConnectSettingsPresenter(presenter);
        return presenter;
      }

      private AutoConnectSettingsPresenter injectAutoConnectSettingsPresenter(AutoConnectSettingsPresenter presenter) {
        BasePresenterInjector.injectAppSchedulers(presenter,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return presenter;
      }

      private AutoConnectViewController injectAutoConnectViewController(AutoConnectViewController controller) {
        BaseControllerInjector.injectPresenter(controller, autoConnectSettingsPresenter());
        BaseControllerInjector.injectAppSchedulers(controller,
            AppModule_ProvideAppSchedulersFactory.provideAppSchedulers(AppComponentImpl.this.appModule));
        return controller;
      }

      @Override
      public void inject(AutoConnectViewController controller) {
        injectAutoConnectViewController(controller);
      }
    }

    private final class AutoConnectViewControllerSubcomponentFactory
        extends AutoConnectViewControllerSubcomponent.Factory {
      @Override
      public AutoConnectViewControllerSubcomponent create(AutoConnectViewController controller) {
        Preconditions.checkNotNull(controller);
        return new AutoConnectViewControllerSubcomponentImpl(controller);
      }
    }
  }

  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Collects the four instances the component needs. Each setter rejects null at once. build()
   * throws an IllegalStateException naming the type if any setter was never called. Calling a
   * setter twice keeps the last value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;
    private List<FirebaseAppCreds> firebaseAppCreds;
    private NotificationConfig notificationConfig;
    private HydraSDKConfig hydraSdkConfig;

    @Override
    public Builder application(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public Builder hydraSdkConfig(HydraSDKConfig config) {
      Preconditions.checkNotNull(config);
      hydraSdkConfig = config;
      return this;
    }

    @Override
    public Builder notificationConfig(NotificationConfig config) {
      Preconditions.checkNotNull(config);
      notificationConfig = config;
      return this;
    }

    @Override
    public Builder firebaseAppCreds(List<FirebaseAppCreds> list) {
      Preconditions.checkNotNull(list);
      firebaseAppCreds = list;
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(firebaseAppCreds, List.class);
      Preconditions.checkBuilderRequirement(notificationConfig, NotificationConfig.class);
      Preconditions.checkBuilderRequirement(hydraSdkConfig, HydraSDKConfig.class);
      // Every build() creates new module instances and a new component, so two built components
      // share no cached objects.
      return new AppComponentImpl(new AppModule(), new LocationsModule(), new ConnectionDaemonModule(),
          new ConnectionPresenterModule(), new VpnStateModule(), new UserPreferencesModule(),
          new LocationImageLoaderModule(), new LocationsRepositoryModule(), new NetworkModule(),
          new RemoteConfigModule(), new FirebaseModule(), new TrackingDaemonModule(), new SupportModule(),
          new NotificationModule(), new KrakenModule(), new SettingsModule(), new CurrentLocationModule(),
          application, firebaseAppCreds, notificationConfig, hydraSdkConfig);
    }
  }
}
