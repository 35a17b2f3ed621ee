/*
 * Exposes the VPN SDK through the Kraken interface by handing out fixed proxy objects whose
 * delegates point at implementations built for one carrier. A root instance needs
 * init(Application) first, since the stored application is used to build remote config. It then
 * needs init with client info, which initializes HydraSdk and wires the proxies to that client's
 * carrier. setCustomParams re-points this instance's proxies to another carrier, while custom
 * returns a separate child instance fixed to one carrier. Callers keep the same proxy objects, so
 * swapping delegates changes what they reach without handing out new references.
 */
package com.anchorfree.hydrasdk;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.hydrasdk.sdk.HydraComponent;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.LogDelegate;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.ClientApiExtension;
import com.anchorfree.kraken.config.RemoteConfig;
import com.anchorfree.kraken.fireshield.Fireshield;
import com.anchorfree.kraken.vpn.ServerToClient;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.vpnsdk.utils.SdkLogger;

public class PartnerKraken implements Kraken {

    static final SdkLogger LOGGER = SdkLogger.create("PartnerKraken");
    /**
     * Bundle key for the carrier id that custom and setCustomParams require; a missing value
     * throws IllegalArgumentException.
     */
    public static final String PARAM_CARRIER_ID = "params:carrier:id";
    /**
     * True only for instances made by custom; those ignore init with client info, so their
     * delegates stay as the constructor set them.
     */
    private final boolean child;
    /**
     * Set by init(Application). Child instances never set it, but custom passes the parent's value
     * into their remote config.
     */
    private Application app;
    /**
     * These proxies are what the accessors return and they keep their identity; only their
     * delegates change.
     */
    final DelegatingFireshield fireshieldProxy = new DelegatingFireshield();
    final RemoteConfigDelegate remoteConfigProxy = new RemoteConfigDelegate();
    final VpnWrapper vpnProxy = new VpnWrapper();
    final ClientApiWrapper apiProxy = new ClientApiWrapper();
    final ClientApiExtensionWrapper apiExtensionProxy = new ClientApiExtensionWrapper();

    public PartnerKraken() {
        this.child = false;
    }

    /**
     * Wires the given carrier's implementations into this child's proxies.
     */
    private PartnerKraken(PartnerClientApi clientApi, ClientApiExtension clientApiExtension, PartnerVpn vpn, RemoteConfig remoteConfig) {
        child = true;
        remoteConfigProxy.setDelegate(remoteConfig);
        vpnProxy.setDelegate(vpn);
        apiProxy.setDelegate(clientApi);
        apiExtensionProxy.setDelegate(clientApiExtension);
    }

    @NonNull
    @Override
    public ClientApi clientApi() {
        return apiProxy;
    }

    @Nullable
    @Override
    public ClientApiExtension clientApiExtension() {
        return apiExtensionProxy;
    }

    @NonNull
    @Override
    public Kraken custom(@NonNull Bundle bundle) {
        // Builds a new instance for the carrier in the bundle without touching this one's proxies.
        // The API client is only available when the carrier's component is a CarrierSDK; otherwise
        // remote config is built with null.
        String carrierId = bundle.getString(PARAM_CARRIER_ID);
        if (carrierId == null) {
            throw new IllegalArgumentException("PartnerKraken.PARAM_CARRIER_ID parameter is required");
        }
        final HydraComponent hydraComponent = HydraSdk.forCarrier(carrierId);
        ApiClient apiClient = null;
        if (hydraComponent instanceof CarrierSDK) {
            apiClient = ((CarrierSDK) hydraComponent).getApiClient();
        }

        final PartnerClientApi partnerClientApi = new PartnerClientApi(hydraComponent.getHydraApi());
        final PartnerApiExtension partnerApiExtension = new PartnerApiExtension();
        final PartnerVpn partnerVpn = new PartnerVpn(hydraComponent.getSessionApi());
        final RemoteConfigImpl remoteConfig = new RemoteConfigImpl(carrierId, app, apiClient);

        return new PartnerKraken(partnerClientApi, partnerApiExtension, partnerVpn, remoteConfig);
    }


    @NonNull
    @Override
    public Fireshield getFireshieldStats() {
        return fireshieldProxy;
    }

    public void init(@NonNull Application application) {
        LOGGER.debug("init");
        app = application;
    }

    /**
     * Only a root instance does anything here. A missing SDK config is replaced by one from an
     * empty builder. HydraSdk is then initialized and the proxies are wired to the carrier named
     * in the client info, with a new PartnerFireshield each time.
     */
    public void init(@NonNull ClientInfo clientInfo, @NonNull NotificationConfig notificationConfig, @Nullable HydraSDKConfig sdkConfig) {

        if (!child) {
            sdkConfig = sdkConfig != null ? sdkConfig : HydraSDKConfig.newBuilder().build();
            HydraSdk.init(app, clientInfo, notificationConfig, sdkConfig);
            final HydraComponent hydraComponent = HydraSdk.forCarrier(clientInfo.getCarrierId());
            final PartnerClientApi partnerClientApi = new PartnerClientApi(hydraComponent.getHydraApi());
            final PartnerApiExtension partnerApiExtension = new PartnerApiExtension();
            final PartnerVpn partnerVpn = new PartnerVpn(hydraComponent.getSessionApi());
            ApiClient apiClient = null;
            if (hydraComponent instanceof CarrierSDK) {
                apiClient = ((CarrierSDK) hydraComponent).getApiClient();
            }
            RemoteConfigImpl remoteConfig = new RemoteConfigImpl(clientInfo.getCarrierId(), app, apiClient);

            remoteConfigProxy.setDelegate(remoteConfig);
            vpnProxy.setDelegate(partnerVpn);
            apiProxy.setDelegate(partnerClientApi);
            apiExtensionProxy.setDelegate(partnerApiExtension);

            final PartnerFireshield fireshield = new PartnerFireshield();
            fireshieldProxy.setDelegate(fireshield);
        }

    }

    @NonNull
    @Override
    public RemoteConfig remoteConfig() {
        return remoteConfigProxy;
    }

    @Override
    public void setLogDelegate(@Nullable LogDelegate logDelegate) {
        // SdkLogger's delegate is set through a static call, so it applies to every instance, not
        // just this one.
        SdkLogger.setDelegate(VpnMapper.toLogger(logDelegate));
    }

    @NonNull
    @Override
    public ServerToClient serverToClient() {
        throw new UnsupportedOperationException("serverToClient is not supported");
    }

    @NonNull
    @Override
    public Vpn vpn() {
        return vpnProxy;
    }


    @Override
    public void setCustomParams(@NonNull Bundle bundle) {
        // Repeats the wiring done by init for the carrier in the bundle, but on this instance and
        // without initializing HydraSdk, so later calls through the proxies reach that carrier.
        // Unlike custom, it also replaces the Fireshield delegate.
        String carrierId = bundle.getString(PARAM_CARRIER_ID);
        if (carrierId == null) {
            throw new IllegalArgumentException("PartnerKraken.PARAM_CARRIER_ID parameter is required");
        }
        final HydraComponent hydraComponent = HydraSdk.forCarrier(carrierId);
        ApiClient apiClient = null;
        if (hydraComponent instanceof CarrierSDK) {
            apiClient = ((CarrierSDK) hydraComponent).getApiClient();
        }
        final PartnerClientApi partnerClientApi = new PartnerClientApi(hydraComponent.getHydraApi());
        final PartnerApiExtension partnerApiExtension = new PartnerApiExtension();
        final PartnerVpn partnerVpn = new PartnerVpn(hydraComponent.getSessionApi());
        final RemoteConfigImpl remoteConfig = new RemoteConfigImpl(carrierId, app, apiClient);

        remoteConfigProxy.setDelegate(remoteConfig);
        vpnProxy.setDelegate(partnerVpn);
        apiProxy.setDelegate(partnerClientApi);
        apiExtensionProxy.setDelegate(partnerApiExtension);

        final PartnerFireshield fireshield = new PartnerFireshield();
        fireshieldProxy.setDelegate(fireshield);
    }

}
