/*
 * Runs two subscriptions, opened by start(), over a shared VPN connection status and the stored
 * toggle. The first stores the current time when the combined data reports the VPN active, and
 * clears it otherwise. The second combines status, toggle, tools toggles, selected location and
 * user into a StateData and hands each new one to applyState. applyState either stops the VPN, or
 * checks permission, loads params and starts or restarts it. Both subscriptions run on the io
 * scheduler, and their disposables are kept together.
 */
package app.torrario;

import app.connection.storage.ConnectionStorage;
import app.logging.Logger;
import app.scheduler.SchedulerProvider;
import app.version.VersionEnforcer;
import architecture.daemons.Daemon;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.kraken.vpn.AppPolicy;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The connection daemon: keeps the VPN as the stored toggle says. While the toggle is on, the user
 * is signed in and the connection restrictions permit it, the VPN runs for the selected location
 * with the custom params (restarted when the location, the user or the tools toggles change);
 * otherwise it is stopped. A start that fails turns the toggle off, and the daemon goes on with the
 * next state, so the next toggle tries again. It also stores when the VPN came up.
 */
public final class TorraRioDaemon implements Daemon {
    /**
     * Passed as the reason on every stop, start and restart the daemon makes.
     */
    static final String REASON = "m_ui";

    private final Vpn vpn;
    private final VersionEnforcer versionEnforcer;
    private final ConnectionStorage connectionStorage;
    private final FireshieldToolsStorage fireshieldToolsStorage;
    private final CustomParamsSource customParamsSource;
    private final LocationRepository locationRepository;
    private final UserAccountRepository userAccountRepository;
    private final Optional<ConnectionRestrictionEnforcer> connectionRestrictionEnforcer;
    private final SchedulerProvider schedulers;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TorraRioDaemon(Vpn vpn, VersionEnforcer versionEnforcer, ConnectionStorage connectionStorage,
            FireshieldToolsStorage fireshieldToolsStorage, CustomParamsSource customParamsSource,
            LocationRepository locationRepository, UserAccountRepository userAccountRepository,
            Optional<ConnectionRestrictionEnforcer> connectionRestrictionEnforcer, SchedulerProvider schedulers) {
        this.vpn = vpn;
        this.versionEnforcer = versionEnforcer;
        this.connectionStorage = connectionStorage;
        this.fireshieldToolsStorage = fireshieldToolsStorage;
        this.customParamsSource = customParamsSource;
        this.locationRepository = locationRepository;
        this.userAccountRepository = userAccountRepository;
        this.connectionRestrictionEnforcer = connectionRestrictionEnforcer;
        this.schedulers = schedulers;
    }

    @Override
    public void start() {
        // replay(1).refCount shares one status subscription between both pipelines and gives the
        // later subscriber the last value. distinctUntilChanged drops repeats of the same
        // connected flag.
        Observable<Boolean> vpnConnected = vpn.observeConnectionStatus()
                .map(status -> status.state() == VpnState.CONNECTED)
                .distinctUntilChanged()
                .replay(1)
                .refCount();
        Observable<Boolean> vpnToggleOn = connectionStorage.observeVpnToggleOn();
        // Equal consecutive pairs are dropped, so the stored time is written only when the pair
        // changes.
        disposables.add(Observable.combineLatest(vpnConnected, vpnToggleOn, VpnConnectionStateData::new)
                .distinctUntilChanged()
                .subscribeOn(schedulers.io())
                .subscribe(data -> {
                    if (data.isVpnActive()) {
                        connectionStorage.setLastConnectionTime(System.currentTimeMillis());
                    } else {
                        connectionStorage.clearConnectionTime();
                    }
                }, error -> Logger.error("connection time: " + error)));
        // switchMapCompletable disposes the applyState still running when a new state arrives, so
        // only the latest state is acted on. Because applyState completes on its own errors, only
        // a failure of one of the five sources ends this subscription.
        disposables.add(Observable.combineLatest(vpnConnected, vpnToggleOn,
                        fireshieldToolsStorage.observeToolsTogglesState(),
                        locationRepository.selectedLocationStream(),
                        userAccountRepository.observeChanges(),
                        StateData::new)
                .distinctUntilChanged()
                .switchMapCompletable(this::applyState)
                .subscribeOn(schedulers.io())
                .subscribe(() -> { }, error -> Logger.error("connection daemon stopped: " + error)));
    }

    private Completable applyState(StateData state) {
        Logger.debug("connection daemon: " + state);
        // A toggle that is off or an anonymous user stops the VPN. A stop error is dropped so the
        // outer stream continues.
        if (!state.isVpnOn() || state.getUser().isAnonymous()) {
            return vpn.stopVpn(REASON).onErrorComplete();
        }
        // Without an enforcer the check passes at once. An error from the check reaches the
        // doOnError below, just as a failed start does.
        Completable permitted = connectionRestrictionEnforcer.isPresent()
                ? connectionRestrictionEnforcer.get().isConnectionPermitted()
                : Completable.complete();
        String location = state.getVirtualLocation().getLocationCode();
        // An already connected VPN is restarted with the new location and params instead of being
        // started again.
        return permitted
                .andThen(customParamsSource.loadParams())
                .flatMapCompletable(params -> state.isVpnConnected()
                        ? vpn.restartVpn(location, REASON, AppPolicy.forAll(), params)
                        : vpn.startVpn(location, REASON, AppPolicy.forAll(), params))
                .doOnError(error -> {
                    Logger.error("vpn start failed: " + error);
                    // Any failure of the permission check, the params load or the start sets the
                    // stored toggle off. onErrorComplete then lets the outer stream go on with the
                    // next state.
                    connectionStorage.setVpnToggleOn(false);
                })
                .onErrorComplete();
    }
}
