/*
 * Builds the app's object graph with Dagger's runtime helpers. A Builder collects four required
 * inputs, the constructor makes the modules, and initialize() assigns Provider fields in
 * dependency order, wrapping the long-lived bindings in DoubleCheck so each is created once, on
 * the first get(). inject(App) gives the application its singletons, its daemons and a dispatching
 * injector whose map sends MainActivity and AutoConnectOnBootService to small per-instance
 * injectors. MainActivity's injector builds a second map covering the screens. Most screen
 * injectors make a fresh presenter over the shared singletons and hand it to the screen along with
 * the app schedulers.
 */
package com.anchorfree.hssbusiness.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.animation.AnimationStateMachineModule;
import app.auth.login.LoginPresenter;
import app.auth.login.LoginPresenterFactory;
import app.base.BasePresenter;
import app.base.BasePresenter_MembersInjector;
import app.calnofen.CalnoFenDialog;
import app.calnofen.CalnoFenDialogModule;
import app.calnofen.CalnoFenDialogProvider;
import app.carrier.GarvaZaLocationsRepositoryFactory;
import app.carrier.GarmeNexRepository;
import app.carrier.GarmeNexRepositoryFactory;
import app.conductor.BaseView;
import app.conductor.BaseViewBinder;
import app.connection.storage.ConnectionStorage;
import app.connection.storage.ConnectionStorageFactory;
import app.connection.storage.ConnectionStorage_Factory;
import app.dashboard.model.ConnectionFactory;
import app.dashboard.model.ConnectionPresenter;
import app.dashboard.model.ByteFormatterModule;
import app.di.ContextFactory;
import app.di.ResourceTextProvider;
import app.di.ResourcesFactory;
import app.fenvimex.LocalizedFenviMexRepository;
import app.fullscreen.FullscreenRepositoryImpl;
import app.location.LocationNames;
import app.login.LoginModule;
import app.login.LoginModuleProvideFactory;
import app.network.NetworkObserver;
import app.network.NetworkObserverModule;
import app.network.NetworkObserverModule_ProvideNetworkObserverFactory;
import app.notification.NotificationChannelCreator;
import app.notification.NotificationChannels;
import app.notification.NotificationChannelsFactory;
import app.notification.NotificationFactory;
import app.notification.NotificationFactoryFactory;
import app.notification.NotificationProvider;
import app.notification.NotificationProviderFactory;
import app.prefs2.AppInfoStorage;
import app.settings.SettingsFactory;
import app.settings.SettingsViewModel;
import app.storage.Storage;
import app.torrario.TorraRioDaemonFactory;
import app.torrario.TorraRioDaemon;
import app.vpn.VpnPermissionChecker;
import app.vpn.connection.VpnConnectingDurationRepositoryImpl;
import app.vpn.connection.VpnConnectionStateAndToggleRepository;
import app.vpn.connection.VpnConnectionTimeRepositoryImpl;
import architecture.daemons.Daemon;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.flow.BaseUiEvent;
import architecture.flow.UiEvent;
import architecture.images.LocationImageLoader;
import architecture.repositories.AuthorizationFlowControllerRepository;
import architecture.repositories.TrackerRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.MoshiModule;
import com.anchorfree.architecture.vpn.VpnAutoSwitcher;
import com.anchorfree.firebase.FacadeFirebaseFactoryProvider;
import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.firebase.FirebaseAppNamesFactory;
import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.firebase.FirebaseLoginInteractorFactory;
import com.anchorfree.firebase.FirebaseMultiAppModule;
import com.anchorfree.firebase.StringKeyValueStorageFactory;
import com.anchorfree.firebase.TokenMigrationFactory;
import com.anchorfree.firebase.facade.FacadeFirebaseFactory;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModule;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModuleFactory;
import com.anchorfree.firebase.migration.StringKeyValueStorage;
import com.anchorfree.firebase.migration.TokenMigration;
import com.anchorfree.hssbusiness.App;
import com.anchorfree.hssbusiness.AppInjector;
import com.anchorfree.hssbusiness.MainActivity;
import com.anchorfree.hssbusiness.MainActivityInjector;
import com.anchorfree.hssbusiness.connection.ConnectionInjector;
import com.anchorfree.hssbusiness.connection.ConnectionMembersInjector;
import com.anchorfree.hssbusiness.connection.ConnectionView;
import com.anchorfree.hssbusiness.home.HomeController;
import com.anchorfree.hssbusiness.home.HomeInjector;
import com.anchorfree.hssbusiness.locations.LocationsInjector;
import com.anchorfree.hssbusiness.locations.LocationsMembersInjector;
import com.anchorfree.hssbusiness.locations.LocationsView;
import com.anchorfree.hssbusiness.login.LoginComponent;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hssbusiness.login.di.LoginModuleFactory;
import com.anchorfree.hssbusiness.networks.NetworksView;
import com.anchorfree.hssbusiness.settings.SettingsController;
import com.anchorfree.hssbusiness.welcome.WelcomeComponent;
import com.anchorfree.hssbusiness.welcome.WelcomeMembersInjector;
import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.anchorfree.hssbusiness.welcome.WelcomeView;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;
import com.anchorfree.ucrtracking.RecordingTracker;
import com.anchorfree.ucrtracking.TrackingDaemon;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootService;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootServiceInjector;
import com.anchorfree.vpnautoconnect.AutoConnectOnBootService_MembersInjector;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImplFactory;
import com.anchorfree.vpnautoconnect.DefaultToggleStatesFactory;
import com.anchorfree.vpnautoconnect.presenter.NetworksPresenter;
import com.anchorfree.vpnautoconnect.presenter.NetworksPresenterFactory;
import com.bluelinelabs.conductor.Controller;
import com.google.common.base.Optional;

import garmenex.LocationsPresenter;
import garmenex.LocationsPresenterFactory;
import garvaza.update.DaemonModule;
import garvaza.update.DaemonModule_ProvideDaemonFactory;

import io.reactivex.Observable;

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
import localized.locations.LocalizedLocationsRepository;
import localized.locations.SearchableLocalizedLocationsRepository;
import userlocationrepository.UserCountryRepository;

/**
 * Dagger component that builds the application object graph.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * One Provider of Optional.absent() serves every Optional binding that has nothing bound. The
   * raw type lets absentGuavaOptionalProvider hand it out under any element type, because an
   * absent Optional holds no value of that type.
   */
  @SuppressWarnings("rawtypes")
  private static final Provider ABSENT_GUAVA_OPTIONAL_PROVIDER = InstanceFactory.create(Optional.absent());
  /**
   * Every Provider field below is null until initialize() assigns it. The constructor calls
   * initialize() once, and inject methods and subcomponents read the fields afterwards.
   */
  private Provider<VpnAutoSwitcher> autoConnectManagerProvider;
  private Provider<VpnAutoSwitcher> autoConnectRepositoryProvider;
  private Provider<NotificationFactory> notificationFactoryProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<NotificationChannels> notificationChannelsProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<NotificationProvider> vpnNotificationControllerProvider;
  private Provider<ClientApi> clientApiProvider;
  private Provider<UserAccountRepository> userAccountRepositoryImplProvider;
  private Provider<List<FirebaseAppCreds>> firebaseAppCredsListProvider;
  private Provider<List<String>> firebaseAppNamesProvider;
  private Provider<FacadeFirebaseFactory> facadeFirebaseFactoryProvider;
  private Provider<StringKeyValueStorage> stringKeyValueStorageProvider;
  private Provider<TokenMigration> tokenMigrationProvider;
  private Provider<FirebaseLoginInteractor> firebaseLoginInteractorProvider;
  private Provider<Optional<ConnectionRestrictionEnforcer>> optionalConnectionRestrictionEnforcerProvider;
  private Provider<app.scheduler.SchedulerProvider> appSchedulersProvider;
  private Provider<TorraRioDaemon> connectionDaemonProvider;
  private Provider<Daemon> provideDaemonProvider;
  private Provider<LocationImageLoader> locationImageLoaderProvider;
  private Provider<GarmeNexRepository> garmeNexRepositoryProvider;
  private Provider<GarvaZaLocationsRepositoryImpl> locationsRepositoryProvider;
  private Provider<ConnectionStorage> connectionStorageProvider;
  /**
   * These are held as providers so that a dispatching injector makes a factory only when it
   * injects an instance of the matching class.
   */
  private Provider<MainActivityComponent.Builder> mainActivitySubcomponentFactoryProvider;
  private Provider<AutoConnectOnBootServiceInjector.AutoConnectOnBootServiceFactory> autoConnectOnBootServiceSubcomponentFactoryProvider;
  private Provider<Application> applicationProvider;
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<Storage> storageProvider;
  private Provider<HydraSDKConfig> hydraSdkConfigProvider;
  private Provider<NotificationConfig> notificationConfigProvider;
  private Provider<Kraken> krakenProvider;
  private Provider<Vpn> vpnProvider;
  private Provider<VpnPermissionChecker> vpnPermissionCheckerProvider;
  private Provider<NetworkObserver> networkObserverProvider;
  /**
   * appModule is read at inject time by the connection and settings screens. It is final and is
   * set before initialize() runs.
   */
  private final AppModule appModule;
  private final Application application;
  private final LoginModule loginModule;
  /**
   * Kept because injectApp builds the carriers daemon from this module on each call rather than
   * through a cached provider.
   */
  private final DaemonModule daemonModule;

  /**
   * Keeps only the modules that the per-request methods below call directly. The other modules are
   * needed only while initialize() builds the providers, and afterwards are reachable only through
   * those providers. AppModule reaches the Kraken of this component through a provider, so it is
   * made here, once that provider can be read.
   */
  private AppComponentImpl(
      NetworkObserverModule networkObserverModule,
      LocationImageLoaderModule locationImageLoaderModule,
      FirebaseMultiAppModule firebaseModule,
      KrakenModule krakenModule,
      ConnectionStorageFactory connectionStorageModule,
      LoginModule loginModule,
      DaemonModule daemonModule,
      Application application,
      List<FirebaseAppCreds> firebaseAppCreds,
      NotificationConfig notificationConfig,
      HydraSDKConfig hydraSdkConfig) {
    // The anonymous provider reads krakenProvider only when its get() is called, so AppModule can
    // hold it before initialize() assigns that field. A get() made before that assignment would
    // find the field null and throw NullPointerException. After that, every get() goes through the
    // cached DoubleCheck, so AppModule sees the same Kraken as the rest of the graph.
    this.appModule = new AppModule(new Provider<Kraken>() {
      @Override
      public Kraken get() {
        return krakenProvider.get();
      }
    });
    // context() and resources() read this field directly rather than going through
    // applicationProvider.
    this.application = application;
    this.loginModule = loginModule;
    this.daemonModule = daemonModule;
    // initialize() receives appModule after the field is set, so the module wired into the
    // providers is the same one the inject methods read later.
    initialize(appModule, networkObserverModule, locationImageLoaderModule, firebaseModule, krakenModule,
        connectionStorageModule, loginModule, application, firebaseAppCreds, notificationConfig, hydraSdkConfig);
  }

  /**
   * The unchecked cast holds only because the shared Optional is absent. Every call returns the
   * same provider object.
   */
  @SuppressWarnings("unchecked")
  private static <T> Provider<Optional<T>> absentGuavaOptionalProvider() {
    return ABSENT_GUAVA_OPTIONAL_PROVIDER;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      AppModule appModule,
      NetworkObserverModule networkObserverModule,
      LocationImageLoaderModule locationImageLoaderModule,
      FirebaseMultiAppModule firebaseModule,
      KrakenModule krakenModule,
      ConnectionStorageFactory connectionStorageModule,
      LoginModule loginModule,
      Application application,
      List<FirebaseAppCreds> firebaseAppCreds,
      NotificationConfig notificationConfig,
      HydraSDKConfig hydraSdkConfig) {
    mainActivitySubcomponentFactoryProvider = new Provider<MainActivityComponent.Builder>() {
      @Override
      public MainActivityComponent.Builder get() {
        // MainActivitySubcomponentFactory has no fields, so making a new one on every get()
        // changes nothing for callers.
        return new MainActivitySubcomponentFactory();
      }
    };
    autoConnectOnBootServiceSubcomponentFactoryProvider =
        new Provider<AutoConnectOnBootServiceInjector.AutoConnectOnBootServiceFactory>() {
          @Override
          public AutoConnectOnBootServiceInjector.AutoConnectOnBootServiceFactory get() {
            return new AutoConnectOnBootServiceSubcomponentFactory();
          }
        };
    // InstanceFactory returns the given object on every get(), so every binding built on
    // applicationProvider sees the one Application passed to the builder.
    applicationProvider = InstanceFactory.create(application);
    contextProvider = ContextFactory.create(applicationProvider);
    // Order matters throughout this method. Each create() captures the provider fields as they are
    // at that moment, so a dependency assigned further down would be passed as null.
    // SharedPreferences and Storage come first because most later bindings read Storage.
    sharedPreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(appModule, contextProvider));
    storageProvider = DoubleCheck.provider(StorageFactory.create(appModule, sharedPreferencesProvider));
    hydraSdkConfigProvider = InstanceFactory.create(hydraSdkConfig);
    notificationConfigProvider = InstanceFactory.create(notificationConfig);
    // Kraken is built once, from the context and both configs. The Vpn and ClientApi bindings
    // below derive from this cached instance, so they share one Kraken.
    krakenProvider = DoubleCheck.provider(KrakenFactory.create(
        krakenModule, contextProvider, hydraSdkConfigProvider, notificationConfigProvider));
    vpnProvider = DoubleCheck.provider(VpnFactory.create(krakenModule, krakenProvider));
    clientApiProvider = DoubleCheck.provider(ClientApiFactory.create(krakenModule, krakenProvider));
    // Not wrapped in DoubleCheck, so nothing in this component caches the scheduler provider.
    // injectBaseView and the connection presenter call get() each time they need one.
    appSchedulersProvider = SchedulerProviderFactory.create(appModule);
    // Every NetworkObserver registers its own receiver, so the one the switcher listens to is cached.
    networkObserverProvider = DoubleCheck.provider(
        NetworkObserverModule_ProvideNetworkObserverFactory.create(networkObserverModule, contextProvider));
    // Connection storage is cached over Storage and shared by the switcher, the connection daemon,
    // the custom params source and the screens.
    connectionStorageProvider = DoubleCheck.provider(ConnectionStorage_Factory.create(connectionStorageModule, storageProvider));
    // Unscoped. It is read only by the switcher factory on the next line.
    vpnPermissionCheckerProvider = VpnPermissionCheckerFactory.create(appModule, applicationProvider);
    // The raw cast lets the factory's provider stand where a VpnAutoSwitcher provider is declared.
    // The element type goes unchecked at compile time, so the factory's product has to implement
    // VpnAutoSwitcher.
    autoConnectManagerProvider = (Provider) VpnAutoSwitcherImplFactory.create(storageProvider, networkObserverProvider,
        connectionStorageProvider, vpnPermissionCheckerProvider, DefaultToggleStatesFactory.create());
    // The repository binding is cached, but autoConnectManagerProvider is not. Every get() on
    // autoConnectManagerProvider builds a fresh switcher, while everything that asks for the
    // auto-connect repository shares the single instance held here: App, the boot service, the
    // networks and settings screens, the account and the notifications.
    autoConnectRepositoryProvider = DoubleCheck.provider(autoConnectManagerProvider);
    // The notification factory, resources and channels are unscoped, and nothing here caches them.
    // Only the NotificationManager binding and the controller below are cached.
    notificationFactoryProvider = NotificationFactoryFactory.create(contextProvider);
    resourcesProvider = ResourcesFactory.create(applicationProvider);
    notificationChannelsProvider = NotificationChannelsFactory.create(resourcesProvider);
    // Two NotificationManager providers exist. This unscoped one feeds only the module method on
    // the next line. The cached provideNotificationManagerProvider is the one
    // the notification controller receives, with its channels created.
    notificationManagerProvider = app.di.NotificationManagerFactory.create(contextProvider);
    // The NotificationChannelCreator is made once, here, and captured by the factory. Because the
    // result is cached, that factory runs at most once per component.
    provideNotificationManagerProvider = DoubleCheck.provider(app.notification.NotificationManagerFactory
        .create(new NotificationChannelCreator(), notificationChannelsProvider, notificationManagerProvider));
    // The notification controller reads Vpn, the shared switcher, Storage and the cached manager.
    // The raw cast passes the switcher where the factory declares a different provider type. App
    // and the settings screen both receive this one cached controller.
    vpnNotificationControllerProvider = DoubleCheck.provider(NotificationProviderFactory.create(
        notificationFactoryProvider, vpnProvider, (Provider) autoConnectRepositoryProvider, storageProvider,
        provideNotificationManagerProvider));
    // One location repository serves the list, the selected location and the carriers. It stands
    // over the stored location of the current carrier.
    garmeNexRepositoryProvider = DoubleCheck.provider(GarmeNexRepositoryFactory.create(clientApiProvider, storageProvider,
        InstanceFactory.create(new JsonAdapterFactory(MoshiModule.provideMoshi())), InstanceFactory.create("")));
    // This repository reads Kraken and Storage as well as the repository above, so it has to be
    // assigned after all three.
    locationsRepositoryProvider = DoubleCheck.provider(GarvaZaLocationsRepositoryFactory.create(krakenProvider, storageProvider,
        InstanceFactory.create(""), garmeNexRepositoryProvider));
    // InstanceFactory returns the same list object the builder received, and the app names below
    // are derived from it and the context.
    firebaseAppCredsListProvider = InstanceFactory.create(firebaseAppCreds);
    firebaseAppNamesProvider = DoubleCheck.provider(
        FirebaseAppNamesFactory.create(firebaseModule, contextProvider, firebaseAppCredsListProvider));
    // The facade factory depends only on the module, so it can be built here ahead of the
    // interactor that uses it.
    facadeFirebaseFactoryProvider = DoubleCheck.provider(FacadeFirebaseFactoryProvider.create(firebaseModule));
    stringKeyValueStorageProvider = DoubleCheck.provider(
        StringKeyValueStorageFactory.create(firebaseModule, contextProvider));
    // Token migration reads the Firebase key-value storage and the app Storage, so both are
    // assigned before it.
    tokenMigrationProvider = DoubleCheck.provider(
        TokenMigrationFactory.create(firebaseModule, stringKeyValueStorageProvider, storageProvider));
    // The login interactor is the widest Firebase binding. It takes the app names, the facade
    // factory and the token migration above, along with Kraken and both configs. It backs the
    // account repository and the settings screen's contact-us router.
    firebaseLoginInteractorProvider = DoubleCheck.provider(FirebaseLoginInteractorFactory.create(
        firebaseModule, storageProvider, firebaseAppNamesProvider, krakenProvider, hydraSdkConfigProvider,
        notificationConfigProvider, facadeFirebaseFactoryProvider, tokenMigrationProvider));
    // The switcher is passed raw where a provider of its ConnectionManager side is expected, and
    // the location repository where its FireshieldRepository side is.
    userAccountRepositoryImplProvider = DoubleCheck.provider(LoginModuleProvideFactory.create(loginModule,
        firebaseLoginInteractorProvider, storageProvider, (Provider) autoConnectRepositoryProvider,
        (Provider) locationsRepositoryProvider, krakenProvider));
    // No ConnectionRestrictionEnforcer is bound in this graph, so the connection daemon always
    // receives Optional.absent() here.
    optionalConnectionRestrictionEnforcerProvider = absentGuavaOptionalProvider();
    // Unscoped. The version enforcer, tools storage and custom params source come from factories
    // created inline, so they get no field of their own and nothing here caches them.
    connectionDaemonProvider = TorraRioDaemonFactory.create(vpnProvider, VersionEnforcerFactory.create(appModule),
        connectionStorageProvider, FireshieldToolsStorageFactory.create(appModule, storageProvider),
        CustomParamsSourceFactory.create(appModule, connectionStorageProvider, (Provider) locationsRepositoryProvider),
        (Provider) locationsRepositoryProvider, userAccountRepositoryImplProvider,
        optionalConnectionRestrictionEnforcerProvider, appSchedulersProvider);
    // The Daemon is cached, but connectionDaemonProvider is not. Anything that asks
    // connectionDaemonProvider directly gets a new daemon on each get(). App receives
    // the cached Daemon in injectApp.
    provideDaemonProvider = DoubleCheck.provider((Provider) connectionDaemonProvider);
    // A cached image loader: the connection and locations screens both receive this one instance.
    locationImageLoaderProvider = DoubleCheck.provider(LocationImageLoaderModuleFactory
        .create(locationImageLoaderModule, contextProvider));
  }

  /**
   * Each cached binding hands App its shared instance, while the dispatching injector, the
   * tracking daemon and the carriers daemon are new on every call. A second inject(App) would
   * therefore give App new tracking and carriers daemons but the same switcher, notification
   * controller and connection daemon.
   */
  private App injectApp(App app) {
    AppInjector.injectAndroidInjector(app, dispatchingAndroidInjectorOfObject());
    AppInjector.injectAutoConnectRepository(app, autoConnectRepositoryProvider.get());
    AppInjector.injectNotificationController(app, vpnNotificationControllerProvider.get());
    AppInjector.injectConnectionDaemon(app, provideDaemonProvider.get());
    AppInjector.injectTrackingDaemon(app, trackingDaemon());
    // Built by calling the module method directly, with the current values of five providers. No
    // provider wraps it, so the carriers daemon is not cached.
    AppInjector.injectCarriersDaemon(app, DaemonModule_ProvideDaemonFactory.provideDaemon(daemonModule,
        userAccountRepositoryImplProvider.get(), storageProvider.get(), appSchedulersProvider.get(),
        locationsRepositoryProvider.get(), krakenProvider.get()));
    return app;
  }

  /**
   * Each call gives a new Builder, and each build() gives a separate component with its own
   * singletons.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new localized repository on each call over the cached location repository.
   * LocationNames reads text through resources() and context(), both taken from the stored
   * Application.
   */
  private LocalizedLocationsRepository localizedLocationsRepository() {
    return new LocalizedLocationsRepository(locationsRepositoryProvider.get(),
        new LocationNames(new ResourceTextProvider(resources(), context())));
  }

  private Context context() {
    return ContextFactory.provideContext(application);
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // Built anew on each call. The class-keyed map comes from androidInjectorFactories() and the
    // string-keyed map is empty, so only the two class keys resolve.
    return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
    // The size hint of 2 matches the two entries. The values are factory providers, so a factory
    // is made only when an instance of that class is injected.
    MapBuilder builder = MapBuilder.newMapBuilder(2);
    builder.put(MainActivity.class, mainActivitySubcomponentFactoryProvider);
    builder.put(AutoConnectOnBootService.class, autoConnectOnBootServiceSubcomponentFactoryProvider);
    return builder.build();
  }

  /**
   * A new tracking Daemon on each call; it registers the tracker on Ucr when started.
   */
  private Daemon trackingDaemon() {
    // The RecordingTracker is also new on each call, so two tracking daemons never share a
    // tracker.
    return new TrackingDaemon(new RecordingTracker());
  }

  private Resources resources() {
    return ResourcesFactory.provideResources(application);
  }

  /**
   * Sets the schedulers on a presenter and on the screen, and the presenter on the screen, as the
   * base classes' injectors do for every screen.
   */
  private <E extends BaseUiEvent, D extends UiEvent> void injectBaseView(BaseView<E, D> view,
      BasePresenter<E, D> presenter) {
    // The presenter receives its schedulers before it reaches the view, so it already holds them
    // by the time the view has it. appSchedulersProvider is read twice and is not cached, so the
    // presenter and the view each get the result of their own get().
    BasePresenter_MembersInjector.injectAppSchedulers(presenter, appSchedulersProvider.get());
    BaseViewBinder.setPresenter(view, presenter);
    BaseViewBinder.setAppSchedulers(view, appSchedulersProvider.get());
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Per-service injector. It holds no state: the constructor does not keep the service. inject()
   * sets only the shared auto-connect switcher, the same instance that App receives.
   */
  private final class AutoConnectOnBootServiceSubcomponentImpl implements AutoConnectOnBootServiceInjector {
    private AutoConnectOnBootServiceSubcomponentImpl(AutoConnectOnBootService service) {}

    private AutoConnectOnBootService injectAutoConnectOnBootService(AutoConnectOnBootService service) {
      AutoConnectOnBootService_MembersInjector.injectAutoSwitcher(service,
          AppComponentImpl.this.autoConnectRepositoryProvider.get());
      return service;
    }

    @Override
    public void inject(AutoConnectOnBootService service) {
      injectAutoConnectOnBootService(service);
    }
  }

  private final class AutoConnectOnBootServiceSubcomponentFactory
      implements AutoConnectOnBootServiceInjector.AutoConnectOnBootServiceFactory {
    @Override
    public AutoConnectOnBootServiceInjector create(AutoConnectOnBootService service) {
      // Preconditions.checkNotNull throws NullPointerException for a null service before any
      // injector is made.
      Preconditions.checkNotNull(service);
      return new AutoConnectOnBootServiceSubcomponentImpl(service);
    }
  }

  /**
   * A per-activity injector. Its constructor wires seven screen-factory providers, and inject()
   * gives the activity a controller injector that covers both the app-level classes and the
   * screens.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityComponent {
    private Provider<AndroidInjector.Factory<NetworksView>> networksViewSubcomponentFactoryProvider;
    private Provider<HomeInjector.HomeInjectorBuilder> homeControllerSubcomponentFactoryProvider;
    private Provider<LocationsInjector.LocationsInjectorBuilder> locationsViewControllerSubcomponentFactoryProvider;
    private Provider<AndroidInjector.Factory<SettingsController>> settingsViewControllerSubcomponentFactoryProvider;
    private Provider<ConnectionInjector.ConnectionInjectorBuilder> connectionViewControllerSubcomponentFactoryProvider;
    private Provider<LoginComponent.LoginComponentBuilder> loginViewSubcomponentFactoryProvider;
    private Provider<WelcomeComponent.WelcomeComponentBuilder> welcomeViewSubcomponentFactoryProvider;

    /**
     * The activity is passed to initialize(), which does not keep it.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Rebuilt from the nine-entry map on each call. Only injectMainActivity calls it, once per
     * activity injection.
     */
    private DispatchingAndroidInjector<Controller> dispatchingAndroidInjectorOfController() {
      return DispatchingAndroidInjector_Factory.newInstance(controllerInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Each provider returns a new factory on every get(). None of the screen factories has fields,
     * and none of them is cached.
     */
    private void initialize(MainActivity activity) {
      networksViewSubcomponentFactoryProvider =
          new Provider<AndroidInjector.Factory<NetworksView>>() {
            @Override
            public AndroidInjector.Factory<NetworksView> get() {
              return new NetworksViewSubcomponentFactory();
            }
          };
      homeControllerSubcomponentFactoryProvider =
          new Provider<HomeInjector.HomeInjectorBuilder>() {
            @Override
            public HomeInjector.HomeInjectorBuilder get() {
              return new HomeControllerSubcomponentFactory();
            }
          };
      locationsViewControllerSubcomponentFactoryProvider =
          new Provider<LocationsInjector.LocationsInjectorBuilder>() {
            @Override
            public LocationsInjector.LocationsInjectorBuilder get() {
              return new LocationsViewControllerSubcomponentFactory();
            }
          };
      settingsViewControllerSubcomponentFactoryProvider =
          new Provider<AndroidInjector.Factory<SettingsController>>() {
            @Override
            public AndroidInjector.Factory<SettingsController> get() {
              return new SettingsViewControllerSubcomponentFactory();
            }
          };
      connectionViewControllerSubcomponentFactoryProvider =
          new Provider<ConnectionInjector.ConnectionInjectorBuilder>() {
            @Override
            public ConnectionInjector.ConnectionInjectorBuilder get() {
              return new ConnectionViewControllerSubcomponentFactory();
            }
          };
      loginViewSubcomponentFactoryProvider =
          new Provider<LoginComponent.LoginComponentBuilder>() {
            @Override
            public LoginComponent.LoginComponentBuilder get() {
              return new LoginViewSubcomponentFactory();
            }
          };
      welcomeViewSubcomponentFactoryProvider =
          new Provider<WelcomeComponent.WelcomeComponentBuilder>() {
            @Override
            public WelcomeComponent.WelcomeComponentBuilder get() {
              return new WelcomeViewSubcomponentFactory();
            }
          };
    }

    private MainActivity injectMainActivity(MainActivity activity) {
      // The controller injector is built fresh for each activity over the nine-entry map.
      MainActivityInjector.injectControllerInjector(activity, dispatchingAndroidInjectorOfController());
      // The activity gets the cached account repository, the same one App's daemons and the
      // screens use.
      MainActivityInjector.injectUserAccountRepository(activity,
          AppComponentImpl.this.userAccountRepositoryImplProvider.get());
      // Each activity gets a new WelcomeRouter over the shared Storage. The welcome screen gets a
      // separate router of its own.
      MainActivityInjector.injectWelcomeRouter(activity, new WelcomeRouter(AppComponentImpl.this.storageProvider.get()));
      return activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> controllerInjectorFactories() {
      // Nine entries: the two app-level classes copied from the outer component, plus the seven
      // screens. This injector therefore also resolves MainActivity and the boot service.
      MapBuilder builder = MapBuilder.newMapBuilder(9);
      builder.put(MainActivity.class, AppComponentImpl.this.mainActivitySubcomponentFactoryProvider);
      builder.put(AutoConnectOnBootService.class,
          AppComponentImpl.this.autoConnectOnBootServiceSubcomponentFactoryProvider);
      builder.put(NetworksView.class, networksViewSubcomponentFactoryProvider);
      builder.put(HomeController.class, homeControllerSubcomponentFactoryProvider);
      builder.put(LocationsView.class, locationsViewControllerSubcomponentFactoryProvider);
      builder.put(SettingsController.class, settingsViewControllerSubcomponentFactoryProvider);
      builder.put(ConnectionView.class, connectionViewControllerSubcomponentFactoryProvider);
      builder.put(LoginView.class, loginViewSubcomponentFactoryProvider);
      builder.put(WelcomeView.class, welcomeViewSubcomponentFactoryProvider);
      return builder.build();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The welcome router is rebuilt for each injection, on top of the shared Storage.
     */
    private final class WelcomeViewSubcomponentImpl implements WelcomeComponent {
      private WelcomeViewSubcomponentImpl(WelcomeView controller) {}

      private WelcomeRouter welcomeRouter() {
        return new WelcomeRouter(AppComponentImpl.this.storageProvider.get());
      }

      private WelcomeView injectWelcomeView(WelcomeView controller) {
        WelcomeMembersInjector.injectWelcomeRouter(controller, welcomeRouter());
        return controller;
      }

      @Override
      public void inject(WelcomeView controller) {
        injectWelcomeView(controller);
      }
    }

    /**
     * create() rejects a null controller, and the resulting injector uses the controller for
     * nothing else.
     */
    private final class WelcomeViewSubcomponentFactory extends WelcomeComponent.WelcomeComponentBuilder {
      @Override
      public WelcomeComponent create(WelcomeView controller) {
        Preconditions.checkNotNull(controller);
        return new WelcomeViewSubcomponentImpl(controller);
      }
    }

    /**
     * HomeController receives nothing from this graph. Its factory entry lets the dispatching
     * injector resolve the class, and inject() leaves the controller untouched.
     */
    private final class HomeControllerSubcomponentImpl implements HomeInjector {
      private HomeControllerSubcomponentImpl(HomeController controller) {}

      @Override
      public void inject(HomeController controller) {}
    }

    private final class HomeControllerSubcomponentFactory extends HomeInjector.HomeInjectorBuilder {
      @Override
      public HomeInjector create(HomeController controller) {
        Preconditions.checkNotNull(controller);
        return new HomeControllerSubcomponentImpl(controller);
      }
    }

    /**
     * The sign-in screen's presenter over the shared account repository. Nothing in the app has an
     * authorization flow to mark, so it gets the no-op one.
     */
    private final class LoginViewSubcomponentImpl implements LoginComponent {
      private LoginViewSubcomponentImpl(LoginView controller) {}

      /**
       * Builds a new presenter on each call. EMPTY is held by the companion, so every login
       * presenter gets the same instance.
       */
      private LoginPresenter loginPresenter() {
        return LoginPresenterFactory.create(AppComponentImpl.this.userAccountRepositoryImplProvider.get(),
            AuthorizationFlowControllerRepository.Companion.INSTANCE.getEMPTY());
      }

      @Override
      public void inject(LoginView controller) {
        // The login screen needs only the base wiring: the presenter and the schedulers.
        AppComponentImpl.this.injectBaseView(controller, loginPresenter());
      }
    }

    private final class LoginViewSubcomponentFactory extends LoginComponent.LoginComponentBuilder {
      @Override
      public LoginComponent create(LoginView controller) {
        Preconditions.checkNotNull(controller);
        return new LoginViewSubcomponentImpl(controller);
      }
    }

    /**
     * The connection screen gets its own state machine and repositories on each injection, over
     * the shared Vpn, connection storage and location repository.
     */
    private final class ConnectionViewControllerSubcomponentImpl implements ConnectionInjector {
      private ConnectionViewControllerSubcomponentImpl(ConnectionView controller) {}

      /**
       * Constructor dependencies are supplied first. AppSchedulers is set afterwards by
       * injectBaseView, so it is not yet available while the constructor runs.
       */
      private ConnectionPresenter connectionPresenter() {
        // Vpn, Storage and connection storage are cached, so the repeated get() calls in this
        // method return the same instances.
        AppComponentImpl outer = AppComponentImpl.this;
        Storage storage = outer.storageProvider.get();
        ConnectionStorage connectionStorage = outer.connectionStorageProvider.get();
        // The state repository comes first because the time repository and the connecting-duration
        // repository both take it. All three are shared within this one presenter only.
        VpnConnectionStateAndToggleRepository vpnStateRepository =
            new VpnConnectionStateAndToggleRepository(outer.vpnProvider.get(), connectionStorage);
        VpnConnectionTimeRepositoryImpl timeRepository =
            new VpnConnectionTimeRepositoryImpl(vpnStateRepository, outer.appSchedulersProvider.get(), connectionStorage);
        // The timer options, metrics source, version enforcer, TelveRia, tools storage and ads
        // come from direct appModule calls, so no provider caches them. The lambda's
        // Observable.just(true) emits true once and then completes, for each subscriber.
        return ConnectionFactory.create(
            TimerOptionsFactory.provideTimerOptions(outer.appModule), outer.vpnProvider.get(), outer.clientApiProvider.get(),
            VpnMetricsSourceFactory.provideVpnMetricsSource(outer.appModule, storage),
            new ByteFormatterModule().createByteFormatter(outer.application),
            new AnimationStateMachineModule().createStateMachine(), outer.locationsRepositoryProvider.get(),
            outer.userAccountRepositoryImplProvider.get(), VersionEnforcerFactory.provideVersionEnforcer(outer.appModule),
            TelveRiaFactory.provideTelveRia(outer.appModule), connectionStorage, vpnStateRepository,
            timeRepository, new VpnConnectingDurationRepositoryImpl(vpnStateRepository, timeRepository),
            new TrackerRepository(), () -> Observable.just(true), FireshieldToolsStorageFactory.provideFireshieldToolsStorage(outer.appModule, storage),
            new FullscreenRepositoryImpl(), AdsFactory.provideAds(outer.appModule));
      }

      /**
       * The location image loader is the shared cached one, while the always-on dialog and the
       * presenter are built anew on each injection.
       */
      private ConnectionView injectConnectionViewController(ConnectionView controller) {
        // Base wiring comes first, then the image loader and the dialog. The presenter passed here
        // was fully built by connectionPresenter() beforehand.
        AppComponentImpl.this.injectBaseView(controller, connectionPresenter());
        ConnectionMembersInjector.injectImageLoader(controller,
            AppComponentImpl.this.locationImageLoaderProvider.get());
        // The dialog reads app info through a new AppInfoStorage over the shared Storage.
        ConnectionMembersInjector.injectAlwaysOnDialog(controller, CalnoFenDialogProvider.provideCalnoFenDialog(
            new CalnoFenDialogModule(), new AppInfoStorage(AppComponentImpl.this.storageProvider.get())));
        return controller;
      }

      @Override
      public void inject(ConnectionView controller) {
        injectConnectionViewController(controller);
      }
    }

    private final class ConnectionViewControllerSubcomponentFactory
        extends ConnectionInjector.ConnectionInjectorBuilder {
      @Override
      public ConnectionInjector create(ConnectionView controller) {
        Preconditions.checkNotNull(controller);
        return new ConnectionViewControllerSubcomponentImpl(controller);
      }
    }

    private final class SettingsViewControllerSubcomponentImpl implements AndroidInjector<SettingsController> {
      private SettingsViewControllerSubcomponentImpl(SettingsController controller) {}

      /**
       * The first three arguments are component-wide singletons. The contacts come from the
       * remote config of the user's carrier, fetched anew for each screen.
       */
      private SettingsViewModel settingsPresenter() {
        AppComponentImpl outer = AppComponentImpl.this;
        // The account repository is read twice, and both calls return the one cached instance.
        return SettingsFactory.create(outer.autoConnectRepositoryProvider.get(),
            outer.userAccountRepositoryImplProvider.get(), outer.vpnNotificationControllerProvider.get(),
            ContactsProviderFactory.provideContactsProvider(outer.appModule, outer.locationsRepositoryProvider.get(),
                outer.userAccountRepositoryImplProvider.get(), RemoteConfigEmailsFetcherFactory.provideRemoteConfigEmailsFetcher(outer.appModule)));
      }

      private SettingsController injectSettingsViewController(SettingsController controller) {
        AppComponentImpl.this.injectBaseView(controller, settingsPresenter());
        // Set through a plain setter after the base wiring. The contact-us router comes from a new
        // login.di LoginModule, not the app-level LoginModule, and uses the cached ClientApi and
        // Firebase login interactor.
        controller.setContactUsRouter(LoginModuleFactory.proxyProvideContactUsRouter(new com.anchorfree.hssbusiness.login.di.LoginModule(),
            AppComponentImpl.this.clientApiProvider.get(), AppComponentImpl.this.firebaseLoginInteractorProvider.get()));
        return controller;
      }

      @Override
      public void inject(SettingsController controller) {
        injectSettingsViewController(controller);
      }
    }

    private final class SettingsViewControllerSubcomponentFactory implements AndroidInjector.Factory<SettingsController> {
      @Override
      public AndroidInjector<SettingsController> create(SettingsController controller) {
        Preconditions.checkNotNull(controller);
        return new SettingsViewControllerSubcomponentImpl(controller);
      }
    }

    private final class LocationsViewControllerSubcomponentImpl implements LocationsInjector {
      private LocationsViewControllerSubcomponentImpl(LocationsView controller) {}

      /**
       * The localized repository is built per presenter over the one cached location repository.
       */
      private LocationsPresenter locationPickerPresenter() {
        AppComponentImpl outer = AppComponentImpl.this;
        // One localized repository feeds both the FenviMex wrapper and the searchable repository,
        // so the two share the same instance.
        LocalizedLocationsRepository localized = outer.localizedLocationsRepository();
        return LocationsPresenterFactory.newInstance(new LocalizedFenviMexRepository(localized),
            outer.locationsRepositoryProvider.get(), new SearchableLocalizedLocationsRepository(localized),
            outer.connectionStorageProvider.get(), outer.userAccountRepositoryImplProvider.get(),
            new UserCountryRepository(outer.context()));
      }

      private LocationsView injectLocationsViewController(LocationsView controller) {
        AppComponentImpl.this.injectBaseView(controller, locationPickerPresenter());
        // The same cached loader the connection screen receives.
        LocationsMembersInjector.injectImageLoader(controller, AppComponentImpl.this.locationImageLoaderProvider.get());
        return controller;
      }

      @Override
      public void inject(LocationsView controller) {
        injectLocationsViewController(controller);
      }
    }

    private final class LocationsViewControllerSubcomponentFactory
        extends LocationsInjector.LocationsInjectorBuilder {
      @Override
      public LocationsInjector create(LocationsView controller) {
        Preconditions.checkNotNull(controller);
        return new LocationsViewControllerSubcomponentImpl(controller);
      }
    }

    private final class NetworksViewSubcomponentImpl implements AndroidInjector<NetworksView> {
      private NetworksViewSubcomponentImpl(NetworksView controller) {}

      /**
       * Shares the component-wide auto-connect switcher with App, the boot service and the
       * settings screen, so changes made on this screen act on that same instance.
       */
      private NetworksPresenter networksPresenter() {
        return NetworksPresenterFactory.create(AppComponentImpl.this.autoConnectRepositoryProvider.get());
      }

      private NetworksView injectNetworksView(NetworksView controller) {
        AppComponentImpl.this.injectBaseView(controller, networksPresenter());
        return controller;
      }

      @Override
      public void inject(NetworksView controller) {
        injectNetworksView(controller);
      }
    }

    private final class NetworksViewSubcomponentFactory implements AndroidInjector.Factory<NetworksView> {
      @Override
      public AndroidInjector<NetworksView> create(NetworksView controller) {
        Preconditions.checkNotNull(controller);
        return new NetworksViewSubcomponentImpl(controller);
      }
    }
  }

  /**
   * A null activity fails with NullPointerException. Each call builds a new activity injector with
   * its own screen providers.
   */
  private final class MainActivitySubcomponentFactory implements MainActivityComponent.Builder {
    @Override
    public MainActivityComponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Collects the four required inputs. Each setter rejects null at once, and build() fails if any
   * input was never set.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;
    private List<FirebaseAppCreds> firebaseAppCreds;
    private NotificationConfig notificationConfig;
    private HydraSDKConfig hydraSdkConfig;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException here, so a null never reaches build().
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public Builder sdkConfig(HydraSDKConfig config) {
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
    public Builder firebaseModules(List<FirebaseAppCreds> list) {
      Preconditions.checkNotNull(list);
      firebaseAppCreds = list;
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. The checks
      // run in this order, so the first unset input is the one reported.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(firebaseAppCreds, List.class);
      Preconditions.checkBuilderRequirement(notificationConfig, NotificationConfig.class);
      Preconditions.checkBuilderRequirement(hydraSdkConfig, HydraSDKConfig.class);
      // Every module is created new, with no arguments. A second build() on the same Builder gives
      // a separate component that shares only the four inputs.
      return new AppComponentImpl(new NetworkObserverModule(), new LocationImageLoaderModule(),
          new FirebaseMultiAppModule(), new KrakenModule(), new ConnectionStorageFactory(), new LoginModule(),
          new DaemonModule(), application, firebaseAppCreds, notificationConfig, hydraSdkConfig);
    }
  }
}
