/*
 * Wires the connection dashboard's presenter in a single call. It takes timer settings, the VPN
 * and client APIs, metrics, formatting, the animation state machine, and a set of repositories and
 * sources. It passes them unchanged to ConnectionPresenter, with no checks or defaults added.
 */
package app.dashboard.model;

import app.telveria.AppTelveRia;
import app.connection.storage.ConnectionStorage;
import app.format.ByteFormatter;
import app.fullscreen.FullscreenRepository;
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

import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.vpn.Vpn;


/**
 * Builds ConnectionPresenter from its nineteen collaborators; only the static create path is
 * defined here.
 */
public final class ConnectionFactory {
  public static ConnectionPresenter create(TimerOptions timerOptions, Vpn vpn, ClientApi client,
      VpnMetricsSource metricsProvider, ByteFormatter byteFormatter,
      AnimationStateMachine animationStateMachine,
      SelectedLocationRepository selectedLocationRepository,
      UserAccountRepository userAccountRepository, VersionEnforcer versionEnforcer,
      AppTelveRia appTelveRia, ConnectionStorage connectionStorage,
      VpnConnectionStateRepository connectionStateRepository,
      VpnConnectionTimeRepository vpnConnectionTimeRepository,
      VpnConnectingDurationRepository vpnConnectingDurationRepository,
      TrackerRepository trackerRepository, BooleanStateSource alwaysOnWorksStateSource,
      FireshieldToolsStorage fireshieldToolsStorage,
      FullscreenRepository fullscreenRepository, Ads ads) {
    // Arguments are forwarded by position in exactly the order they arrive. If
    // ConnectionPresenter's parameter list is reordered or extended, this call and the create
    // signature must change with it. No argument is validated here, so any null reaches the
    // presenter as is.
    return new ConnectionPresenter(timerOptions, vpn, client, metricsProvider,
        byteFormatter, animationStateMachine, selectedLocationRepository, userAccountRepository,
        versionEnforcer, appTelveRia, connectionStorage, connectionStateRepository,
        vpnConnectionTimeRepository, vpnConnectingDurationRepository, trackerRepository,
        alwaysOnWorksStateSource, fireshieldToolsStorage, fullscreenRepository, ads);
  }
}
