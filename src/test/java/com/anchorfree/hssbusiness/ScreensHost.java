/*
 * Runs the app's screens under Robolectric with their dependencies built by hand. A test first
 * constructs a Graph, which starts a local partner backend, initialises the VPN facade and
 * Firebase login, builds the account repository and the auto-switcher, and then stores itself in
 * the static graph field. ScreensHost, created afterwards, returns that graph as its controller
 * injector, so Graph.inject wires every screen it routes to according to the screen's runtime
 * type. On a first creation the host roots the router at the login screen and pushes the welcome
 * screen on top unless storage says it was shown. A test must build the Graph before the activity
 * and close it at the end.
 */
package com.anchorfree.hssbusiness;

import static app.torrario.Fakes.fake;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.auth.login.LoginPresenter;
import app.base.BasePresenter;
import app.carrier.GarmeNexRepository;
import app.conductor.routing.RouterHost;
import app.login.FirebaseUserAccountRepository;
import app.network.DeviceNetworkInfo;
import app.network.NetworkObserver;
import app.notification.NotificationFactory;
import app.notification.NotificationProvider;
import app.prefs.PreferencesStorage;
import app.scheduler.SchedulerProvider;
import app.settings.SettingsViewModel;
import app.storage.Storage;
import app.vpn.VpnPermissionChecker;
import architecture.repositories.AuthorizationFlowControllerRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.MoshiModule;
import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.firebase.FirebaseMultiAppModule;
import com.anchorfree.hssbusiness.connection.ConnectionView;
import com.anchorfree.hssbusiness.home.HomeController;
import com.anchorfree.hssbusiness.login.LoginView;
import com.anchorfree.hssbusiness.networks.NetworksView;
import com.anchorfree.hssbusiness.settings.ContactUsRouter;
import com.anchorfree.hssbusiness.settings.SettingsController;
import com.anchorfree.hssbusiness.welcome.WelcomeRouter;
import com.anchorfree.hssbusiness.welcome.WelcomeView;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.PartnerKraken;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.backend.PartnerBackendServer;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;
import com.anchorfree.vpnautoconnect.DefaultToggleStatesKt;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl;
import com.anchorfree.vpnautoconnect.presenter.NetworksPresenter;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import dagger.android.AndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test-only stand-in for MainActivity: hosts the router, injects the screens through the graph
 * that a test sets, and makes the RouterHost calls. The start shows sign-in with the welcome over it
 * until it was seen.
 */
public class ScreensHost extends ScreenHostActivity implements RouterHost {
    /**
     * Written by the Graph constructor and read by onCreate and controllerInjector. An activity
     * created before any Graph exists fails on graph.storage. Because the field is static, the
     * Graph built most recently serves every host in the process.
     */
    public static Graph graph;

    /** Work on the calling thread, results on the main looper, so a test sees them once it is idle. */
    public static final SchedulerProvider SCHEDULERS = new SchedulerProvider() {
        // Trampoline runs each task on the thread that schedules it, so computation, io and
        // threadPool work ends before the subscribing call returns.
        public Scheduler computation() { return Schedulers.trampoline(); }
        public Scheduler io() { return Schedulers.trampoline(); }
        public Scheduler threadPool() { return Schedulers.trampoline(); }
        public Scheduler main() { return AndroidSchedulers.mainThread(); }
    };

    /**
     * One module instance is held statically and used by every Graph in the run, not one per
     * Graph.
     */
    private static final FirebaseMultiAppModule module = new FirebaseMultiAppModule();

    /**
     * The parts the graph hands the screens, over the Firebase and VPN backend stand-ins; the
     * connection screen gets a presenter that shows nothing, its own tests cover it.
     */
    public static final class Graph implements AndroidInjector<Controller> {
        /**
         * This is the current test's Robolectric application. The storage below writes its
         * "screens" preferences file, and onCreate reads the welcome flag from there.
         */
        public final Application app = RuntimeEnvironment.getApplication();
        public final Storage storage = new PreferencesStorage(app.getSharedPreferences("screens", Context.MODE_PRIVATE));
        public final PartnerBackendServer server = new PartnerBackendServer(PartnerBackendServer.DEFAULT_DATA, 0);
        public final PartnerKraken kraken = new PartnerKraken();
        public final FirebaseLoginInteractor interactor;
        public final UserAccountRepository accounts;
        public final VpnAutoSwitcherImpl switcher;

        /**
         * The parts are built in dependency order: server, facade, Firebase apps, the login
         * interactor over the facade, the account repository over the interactor, then the
         * switcher. The Graph is published to ScreensHost only as the last step.
         */
        public Graph() throws IOException {
            server.start();
            // As the graph's KrakenModule starts it, before any carrier is known.
            kraken.init(app);
            // The facade gets a client config with a blank base URL and carrier id, and default
            // notification and SDK configs.
            kraken.init(ClientInfo.newBuilder().setBaseUrl(" ").setCarrierId(" ").build(),
                    NotificationConfig.newBuilder().build(), HydraSDKConfig.newBuilder().build());
            // These two names go both to the app registration and to the interactor, so the two
            // lists must stay in step.
            List<String> appNames = Arrays.asList("business-one", "business-two");
            try {
                module.provideFirebaseAppNames(app, Arrays.asList(
                        new FirebaseAppCreds("key-1", appNames.get(0), "https://one.example"),
                        new FirebaseAppCreds("key-2", appNames.get(1), "https://two.example")));
            } catch (IllegalStateException madeByAnEarlierTest) {
                // the stand-in keeps its apps for the whole run
            }
            interactor = module.provideFirebaseLoginInteractor(storage, appNames, kraken, HydraSDKConfig.newBuilder().build(),
                    NotificationConfig.newBuilder().build(), module.provideFacadeFirebaseFactory(),
                    module.provideTokenMigration(module.provideStringKeyValueStorage(app), storage));
            // The account repository, the locations repository and the repository nested in it
            // share one kraken and one storage.
            accounts = new FirebaseUserAccountRepository(interactor, storage, null, new GarvaZaLocationsRepositoryImpl(kraken,
                    storage, "", new GarmeNexRepository(kraken.clientApi(), storage,
                    new JsonAdapterFactory(MoshiModule.provideMoshi()), "")), kraken);
            // The switcher observes the device network through NetworkObserver and keeps its
            // toggles in the same storage, starting from the default toggle states.
            switcher = new VpnAutoSwitcherImpl(storage, new NetworkObserver(app, new DeviceNetworkInfo(app)), null,
                    new VpnPermissionChecker(app), DefaultToggleStatesKt.defaultToggleStates());
            graph = this;
        }

        @Override
        public void inject(Controller controller) {
            // Dispatches on the controller's runtime type and builds a new presenter on every
            // injection, so a recreated screen never reuses an old one. Controllers of any other
            // type, such as HomeController, get nothing injected.
            if (controller instanceof LoginView) {
                ((LoginView) controller).setPresenter(withSchedulers(new LoginPresenter(accounts, AuthorizationFlowControllerRepository.Companion.INSTANCE.getEMPTY())));
                ((LoginView) controller).setAppSchedulers(SCHEDULERS);
            } else if (controller instanceof SettingsController) {
                // Built anew for each settings injection. The notification provider's Vpn comes
                // from fake, not from kraken.
                Vpn vpn = fake(Vpn.class);
                NotificationProvider notifications = new NotificationProvider(new NotificationFactory(app), vpn, switcher,
                        storage, app.getSystemService(NotificationManager.class));
                SettingsController settings = (SettingsController) controller;
                settings.setPresenter(withSchedulers(new SettingsViewModel(switcher, accounts, notifications,
                        new RemoteConfigEmailsFetcher(kraken))));
                settings.setAppSchedulers(SCHEDULERS);
                settings.setContactUsRouter(new ContactUsRouter(kraken.clientApi(), interactor));
            } else if (controller instanceof NetworksView) {
                ((NetworksView) controller).setPresenter(withSchedulers(new NetworksPresenter(switcher)));
                ((NetworksView) controller).setAppSchedulers(SCHEDULERS);
            } else if (controller instanceof ConnectionView) {
                ((ConnectionView) controller).presenter = withSchedulers(new BasePresenter(null) {
                    @Override
                    protected Observable transform(Observable upstream) {
                        // Observable.never neither emits nor completes, whatever the upstream, so
                        // this presenter delivers no state to the connection screen.
                        return Observable.never();
                    }
                });
                ((ConnectionView) controller).appSchedulers = SCHEDULERS;
            } else if (controller instanceof WelcomeView) {
                ((WelcomeView) controller).welcomeRouter = new WelcomeRouter(storage);
            }
        }

        /**
         * Puts the shared schedulers on any presenter and returns that same presenter, so
         * construction and assignment fit into one argument expression.
         */
        private static <P extends BasePresenter> P withSchedulers(P presenter) {
            presenter.appSchedulers = SCHEDULERS;
            return presenter;
        }

        /**
         * Stops the server started in the constructor. The static graph field still refers to this
         * Graph afterwards.
         */
        public void close() {
            server.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate attaches the router and restores its backstack from savedInstanceState.
        // Start screens are set only when nothing was restored, so a recreated host keeps its
        // screens.
        if (!router.hasRootController()) {
            navigateToStart();
            // The welcome flag is read from the graph's storage. A test that marks it shown
            // beforehand, as HomeControllerTest does, gets only the login root.
            if (!new WelcomeRouter(graph.storage).getWelcomeShowed()) {
                Bundle args = new Bundle();
                args.putString("source_placement", "");
                args.putString("source_action", "");
                router.pushController(RouterTransaction.with(new WelcomeView(args)));
            }
        }
    }

    @Override
    public AndroidInjector<Controller> controllerInjector() {
        // Returns whatever graph holds at call time, so assigning a new Graph later changes what
        // screens injected afterwards receive.
        return graph;
    }

    @Override
    public void popAllToMainScreen(boolean animated) {
        // Replaces the whole backstack with a single new HomeController.
        router.setRoot(RouterTransaction.with(new HomeController()));
    }

    @Override
    public void popToRoot(boolean animated) {
        router.popToRoot();
    }

    @Override
    public void navigateToStart() {
        // Like popAllToMainScreen, but leaves a lone LoginView as the root.
        router.setRoot(RouterTransaction.with(new LoginView()));
    }

    public Controller top() {
        // The last backstack entry is the visible controller. An empty backstack makes the index
        // -1, and the get fails.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }
}
