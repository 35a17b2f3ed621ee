/*
 * Holds one carrier's VPN SDK state and keeps two delegating objects, hydraApi and sessionApi,
 * pointed at services built for the current client info and config. The constructor, restoreState
 * and updateConfig each build a new CarrierServiceParams, set it on hydraApi, pass hydraApi to the
 * session side, and then re-read the ApiClient. getHydraApi and getSessionApi return the same
 * objects throughout, because only what those objects delegate to is replaced.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.AsyncApi;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.IdStorage;
import com.anchorfree.hydrasdk.api.device.DeviceIdBuilder;
import com.anchorfree.hydrasdk.sdk.HydraApi;
import com.anchorfree.hydrasdk.sdk.HydraComponent;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.vpnsdk.control.VpnController;

class CarrierSDK implements HydraComponent {

    private HydraApiDelegate hydraApi;
    private final DelegatingHydraService sessionApi;
    private String carrierId;
    private ApiClient apiClient;
    private final Context context;
    private final PreferenceStore store;
    private IdStorage idStorage;
    ClientInfo clientInfo;
    HydraSDKConfig config;
    AsyncApi networkLayer;
    private final ServerRegistry telemetry;

    CarrierSDK(
            VpnController vpnController,
            Context context,
            ClientInfo clientInfo,
            PreferenceStore store,
            HydraSDKConfig config, ServerRegistry telemetry,
            AsyncApi networkLayer,
            IdStorage idStorage) {

        this.context = context;
        this.carrierId = clientInfo.getCarrierId();
        this.store = store;
        this.idStorage = idStorage;

        this.hydraApi = new HydraApiDelegate();
        hydraApi.setHydra(new CarrierServiceParams(
                        context, store, clientInfo, config, telemetry, networkLayer, idStorage));

        sessionApi = new DelegatingHydraService();
        sessionApi.setDelegate(new HydraSessionManager(
                vpnController, hydraApi, store, clientInfo,
                config.getSdkVersion(), config));

        // This cached client reflects the params last given to setHydra, which is why each path
        // that reconfigures re-reads it as its final step.
        this.apiClient = hydraApi.getApiClient();
        this.telemetry = telemetry;
        this.clientInfo = clientInfo;
        this.config = config;
        this.networkLayer = networkLayer;
    }


    @Override
    public String getCarrierId() {
        return carrierId;
    }

    @Override
    public void restoreState(Bundle extras) {

        // The carrier id is read under the literal key pref_carrier_id, and a missing value throws
        // before any field is changed.
        String carrierId = extras.getString("pref_carrier_id");
        if (carrierId == null) {
            throw new IllegalArgumentException("extra PREF_CARRIER_ID cannot be null");
        }

        this.carrierId = carrierId;

        // Only the previous base URL and the restored carrier id are set on the builder.
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.setBaseUrl(clientInfo.getBaseUrl());
        builder.setCarrierId(carrierId);

        clientInfo = builder.build();

        // setHydra must come before sessionApi.updateConfig, which is handed the delegate
        // holding the new params.
        this.hydraApi.setHydra(
                new CarrierServiceParams(
                        context,
                        store,
                        clientInfo,
                        config,
                        telemetry,
                        networkLayer,
                        idStorage));

        sessionApi.updateConfig(hydraApi, clientInfo, config);
        this.apiClient = hydraApi.getApiClient();
    }

    void updateConfig(
            ClientInfo clientInfo,
            NotificationConfig notificationConfig,
            HydraSDKConfig newConfig,
            AsyncApi networkLayer,
            IdStorage idStorage) {

            // The carrier id comes from the current this.clientInfo before it is replaced, and
            // only the base URL is taken from the argument. For example, a current carrier "a" and
            // an argument with carrier "b" yield a ClientInfo with carrier "a".
            this.config = newConfig;
            this.carrierId = this.clientInfo.getCarrierId();
            ClientInfo.Builder builder = ClientInfo.newBuilder();
            builder.setBaseUrl(clientInfo.getBaseUrl());
            builder.setCarrierId(carrierId);
            this.clientInfo = builder.build();
            this.networkLayer = networkLayer;
            this.idStorage = idStorage;

        this.hydraApi.setHydra(
                new CarrierServiceParams(
                        context,
                        store,
                        this.clientInfo,
                        newConfig,
                        telemetry,
                        networkLayer,
                        idStorage));

        // The session side gets the same hydraApi object, now holding the new params, together
        // with the rebuilt client info and the new config.
        sessionApi.updateConfig(hydraApi, this.clientInfo, newConfig);
        this.apiClient = hydraApi.getApiClient();
    }

    @Override
    public String getDeviceId() {
        // The device id is rebuilt on every call from the id storage, the config's IDFA flag and
        // the current carrier id, then read under the key device_id.
        return (String) DeviceIdBuilder.build(context, idStorage, config.isIdfaEnabled())
                .forCarrier(carrierId)
                .get("device_id");
    }

    @Override
    public SessionApi getSessionApi() {
        return sessionApi;
    }

    @Override
    public HydraApi getHydraApi() {
        return hydraApi;
    }

    @Keep
    ApiClient getApiClient() {
        return apiClient;
    }
}
