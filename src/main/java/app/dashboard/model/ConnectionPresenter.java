/*
 * Builds one ConnectionUiData stream from the screen's events and the VPN repositories. Events
 * pass through shared streams: toggles and the auto start write the stored toggle, click and
 * dismiss events clear the error, and AnimationFinished events drive the animation machine. The
 * VPN state stream is shared by the toggle, traffic and animation streams and by the final
 * combine. Every source must emit once before the screen gets its first data, which is why several
 * start with a default.
 */
package app.dashboard.model;

import app.base.BasePresenter;
import app.connection.storage.ConnectionStorage;
import app.format.ByteFormatter;
import app.fullscreen.FullscreenRepository;
import app.telveria.AppTelveRia;
import app.version.VersionEnforcer;
import app.vpn.connection.VpnConnectingDurationRepository;
import app.vpn.connection.VpnConnectionStateRepository;
import app.vpn.connection.VpnConnectionTimeRepository;
import app.vpn.metrics.VpnMetricsSource;
import architecture.daemons.Ads;
import architecture.repositories.BooleanStateSource;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.SelectedLocationRepository;
import architecture.repositories.TrackerRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

/**
 * The connection screen's presenter. A toggle click (or the auto start) sets the stored VPN toggle
 * that the connection daemon follows; the screen data combine the toggle-gated VPN state, its
 * animation from the animation state machine, the connection timer, the traffic, the selected
 * location and the last error, which stays until dismissed or the next click.
 */
public final class ConnectionPresenter extends BasePresenter<ConnectionUiEvent, ConnectionUiData> {
    /**
     * Passed with every toggle write so the log line names this screen as the origin.
     */
    static final String SOURCE = "m_ui";

    private final TimerOptions timerOptions;
    private final Vpn vpn;
    private final ClientApi client;
    private final VpnMetricsSource metricsProvider;
    private final ByteFormatter byteFormatter;
    private final AnimationStateMachine animationStateMachine;
    private final SelectedLocationRepository selectedLocationRepository;
    private final UserAccountRepository userAccountRepository;
    private final VersionEnforcer versionEnforcer;
    private final AppTelveRia appTelveRia;
    private final ConnectionStorage connectionStorage;
    private final VpnConnectionStateRepository connectionStateRepository;
    private final VpnConnectionTimeRepository vpnConnectionTimeRepository;
    private final VpnConnectingDurationRepository vpnConnectingDurationRepository;
    private final TrackerRepository trackerRepository;
    private final BooleanStateSource alwaysOnWorksStateSource;
    private final FireshieldToolsStorage fireshieldToolsStorage;
    private final FullscreenRepository fullscreenRepository;
    private final Ads ads;

    public ConnectionPresenter(TimerOptions timerOptions, Vpn vpn, ClientApi client,
            VpnMetricsSource metricsProvider, ByteFormatter byteFormatter, AnimationStateMachine animationStateMachine,
            SelectedLocationRepository selectedLocationRepository, UserAccountRepository userAccountRepository,
            VersionEnforcer versionEnforcer, AppTelveRia appTelveRia, ConnectionStorage connectionStorage,
            VpnConnectionStateRepository connectionStateRepository,
            VpnConnectionTimeRepository vpnConnectionTimeRepository,
            VpnConnectingDurationRepository vpnConnectingDurationRepository, TrackerRepository trackerRepository,
            BooleanStateSource alwaysOnWorksStateSource, FireshieldToolsStorage fireshieldToolsStorage,
            FullscreenRepository fullscreenRepository, Ads ads) {
        super(null, 1, null);
        this.timerOptions = timerOptions;
        this.vpn = vpn;
        this.client = client;
        this.metricsProvider = metricsProvider;
        this.byteFormatter = byteFormatter;
        this.animationStateMachine = animationStateMachine;
        this.selectedLocationRepository = selectedLocationRepository;
        this.userAccountRepository = userAccountRepository;
        this.versionEnforcer = versionEnforcer;
        this.appTelveRia = appTelveRia;
        this.connectionStorage = connectionStorage;
        this.connectionStateRepository = connectionStateRepository;
        this.vpnConnectionTimeRepository = vpnConnectionTimeRepository;
        this.vpnConnectingDurationRepository = vpnConnectingDurationRepository;
        this.trackerRepository = trackerRepository;
        this.alwaysOnWorksStateSource = alwaysOnWorksStateSource;
        this.fireshieldToolsStorage = fireshieldToolsStorage;
        this.fullscreenRepository = fullscreenRepository;
        this.ads = ads;
    }

    /**
     * These four states count as active, so a click disconnects; in any other state, such as
     * ERROR, a click connects. The auto start acts only when this returns false.
     */
    private static boolean isActive(VpnState state) {
        return state == VpnState.CONNECTED || state == VpnState.CONNECTING
                || state == VpnState.RECONNECTING || state == VpnState.PAUSED;
    }

    /**
     * Turning off only writes false. Turning on first runs the app access check, then asks for VPN
     * permission, and writes true only when it is granted; a refusal completes without writing,
     * and an error from either step fails the Completable.
     */
    private Completable toggleVpn(boolean connect) {
        if (!connect) {
            return Completable.fromAction(() -> connectionStorage.setVpnToggleOnWithSource(false, SOURCE));
        }
        return appTelveRia.needAppAccessPermissions()
                .andThen(vpn.requestVpnPermission())
                .flatMapCompletable(granted -> granted
                        ? Completable.fromAction(() -> connectionStorage.setVpnToggleOnWithSource(true, SOURCE))
                        : Completable.complete());
    }

    private Traffic toTraffic(TrafficStats stats) {
        // Formats received bytes, sent bytes and their sum with the same flag; for 1000 received
        // and 500 sent, the third value formats 1500 bytes. The last two fields are left empty.
        return new Traffic(byteFormatter.formatBytes(stats.bytesRx(), true).toString(),
                byteFormatter.formatBytes(stats.bytesTx(), true).toString(),
                byteFormatter.formatBytes(stats.bytesRx() + stats.bytesTx(), true).toString(), "", "");
    }

    @Override
    protected Observable<ConnectionUiData> transform(Observable<ConnectionUiEvent> upstream) {
        // replay(1) with refCount shares one subscription to the connection state among all the
        // streams below and hands the latest state to each new subscriber at once; it disconnects
        // when the last subscriber leaves.
        Observable<VpnState> vpnStates = connectionStateRepository.observeConnectionState().replay(1).refCount();
        // A toggle click connects when the VPN is not active and disconnects otherwise; the auto
        // start only connects.
        Observable<Optional<Throwable>> toggleResults = Observable.merge(
                upstream.ofType(ConnectionUiEvent.ToggleVpnClickedUiEvent.class)
                        .withLatestFrom(vpnStates, (event, state) -> !isActive(state)),
                upstream.ofType(ConnectionUiEvent.AutoStartUiEvent.class)
                        .withLatestFrom(vpnStates, (event, state) -> !isActive(state))
                        .filter(connect -> connect))
                .concatMap(connect -> toggleVpn(connect)
                        .andThen(Observable.<Optional<Throwable>>empty())
                        .onErrorReturn(Optional::of));
        // The latest of three inputs wins: a VPN ERROR status carrying an exception sets the
        // error, a click or dismiss clears it, and a failed toggle sets it again. The toggles run
        // one at a time in arrival order through concatMap and emit only on failure, and a click
        // that arrives before any VPN state is dropped by withLatestFrom. Starting with absent
        // lets the combine emit before any error occurs.
        Observable<Optional<Throwable>> errors = Observable.merge(
                vpn.observeConnectionStatus()
                        .filter(status -> status.state() == VpnState.ERROR && status.vpnException() != null)
                        .map(status -> Optional.<Throwable>of(status.vpnException())),
                upstream.filter(event -> event instanceof ConnectionUiEvent.ToggleVpnClickedUiEvent
                                || event instanceof ConnectionUiEvent.ErrorDismissedUiEvent)
                        .map(event -> Optional.<Throwable>absent()),
                toggleResults)
                .startWith(Optional.<Throwable>absent());
        // Each subscription runs a fresh copy of the animation state machine, so it starts by
        // showing the state the VPN is in.
        Observable<AnimationData> animations = Observable.merge(
                vpnStates.map(StateMachineInputEvent.VpnStateChangedEvent::new),
                upstream.ofType(ConnectionUiEvent.AnimationFinished.class)
                        .map(event -> StateMachineInputEvent.AnimationFinishedEvent.INSTANCE))
                .compose(animationStateMachine.copy().states());
        // Ticks once a second. When the timer is off each tick shows the placeholder instead of
        // the elapsed time, and the leading placeholder keeps the first screen data from waiting
        // for the first tick.
        Observable<String> startTimes = vpnConnectionTimeRepository.observeConnectionTimeStream(1, TimeUnit.SECONDS)
                .map(startTime -> timerOptions.getTimerEnabled()
                        ? timerOptions.getTimerFormatter().formatElapsed(startTime)
                        : timerOptions.getTimerFormatter().placeholder())
                .startWith(timerOptions.getTimerFormatter().placeholder());
        // switchMap subscribes to traffic only while CONNECTED and disposes it on any other state.
        // A zero Traffic is shown first and in every other state, so old figures never stay after
        // a disconnect.
        Observable<Traffic> traffic = vpnStates.switchMap(state -> state == VpnState.CONNECTED
                ? vpn.observeTraffic().map(this::toTraffic).startWith(new Traffic())
                : Observable.just(new Traffic()));
        // The order of this array fixes the index each value is cast from below; inserting or
        // moving a source means changing every later index in the combiner.
        ObservableSource<?>[] sources = {vpnStates, traffic, startTimes, errors, animations,
                selectedLocationRepository.selectedLocationStream(), userAccountRepository.observeChanges(),
                alwaysOnWorksStateSource.isEnabledStream(), fullscreenRepository.isFullscreenModeEnabledStream(),
                vpnConnectingDurationRepository.observeConnectionLongerThanUsual().startWith(false)};
        // Only indices 0 to 9 come from the sources; the TrackerCount(0, 0) and the two booleans
        // after it are fixed. An absent error becomes null through orNull.
        return Observable.combineLatest(sources,
                values -> new ConnectionUiData((VpnState) values[0], (Traffic) values[1], (String) values[2],
                        ((Optional<Throwable>) values[3]).orNull(), (AnimationData) values[4],
                        (ServerLocation) values[5], (User) values[6], new TrackerCount(0, 0), true, false,
                        (Boolean) values[7], (Boolean) values[8], (Boolean) values[9]));
    }
}
