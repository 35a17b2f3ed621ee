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

/**
 * Keeps the current carrier id, client info and config, and rebuilds the HydraApiDelegate params
 * whenever restoreState or updateConfig changes them.
 */
class CarrierSDK implements HydraComponent {

    private HydraApiDelegate vpnServiceManager;
    private final DelegatingHydraService connectivityManager;
    private String carrierId;
    private ApiClient apiClient;
    private final Context context;
    private final PreferenceStore store;
    private IdStorage deviceInfo;
    ClientInfo clientInfo;
    HydraSDKConfig config;
    AsyncApi sdkListener;
    private final ServerRegistry serviceConfig;

    CarrierSDK(
            VpnController vpnServiceHelper,
            Context context,
            ClientInfo clientInfo,
            PreferenceStore store,
            HydraSDKConfig config, ServerRegistry serviceConfig,
            AsyncApi sdkListener,
            IdStorage deviceInfo) {

        this.context = context;
        this.carrierId = clientInfo.getCarrierId();
        this.store = store;
        this.deviceInfo = deviceInfo;

        this.vpnServiceManager = new HydraApiDelegate();
        vpnServiceManager.setHydra(new CarrierServiceParams(
                        context, store, clientInfo, config, serviceConfig, sdkListener, deviceInfo));

        connectivityManager = new DelegatingHydraService();
        connectivityManager.setDelegate(new HydraSessionManager(
                vpnServiceHelper, vpnServiceManager, store, clientInfo,
                config.getSdkVersion(), config));

        // Read after setHydra so the cached client comes from the params just set.
        this.apiClient = vpnServiceManager.getApiClient();
        this.serviceConfig = serviceConfig;
        this.clientInfo = clientInfo;
        this.config = config;
        this.sdkListener = sdkListener;
    }


    @Override
    public String getCarrierId() {
        // Returns the carrier id, which restoreState and updateConfig may replace.
        return carrierId;
    }

    @Override
    public void restoreState(Bundle extras) {

        // A missing "pref_carrier_id" extra throws IllegalArgumentException before any field
        // changes.
        String carrierId = extras.getString("pref_carrier_id");
        if (carrierId == null) {
            throw new IllegalArgumentException("extra PREF_CARRIER_ID cannot be null");
        }

        this.carrierId = carrierId;

        // Only the base URL is copied from the current client info; no other field is carried
        // over.
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.setBaseUrl(clientInfo.getBaseUrl());
        builder.setCarrierId(carrierId);

        clientInfo = builder.build();

        // setHydra must come before connectivityManager.updateConfig, which is handed the delegate
        // holding the new params.
        this.vpnServiceManager.setHydra(
                new CarrierServiceParams(
                        context,
                        store,
                        clientInfo,
                        config,
                        serviceConfig,
                        sdkListener,
                        deviceInfo));

        connectivityManager.updateConfig(vpnServiceManager, clientInfo, config);
        this.apiClient = vpnServiceManager.getApiClient();
    }

    void updateConfig(
            ClientInfo clientInfo,
            NotificationConfig notificationConfig,
            HydraSDKConfig newConfig,
            AsyncApi sdkListener,
            IdStorage deviceInfo) {

            this.config = newConfig;
            // The carrier id is kept from the current clientInfo. Only the base URL is taken from
            // the argument.
            this.carrierId = this.clientInfo.getCarrierId();
            ClientInfo.Builder builder = ClientInfo.newBuilder();
            builder.setBaseUrl(clientInfo.getBaseUrl());
            builder.setCarrierId(carrierId);
            this.clientInfo = builder.build();
            this.sdkListener = sdkListener;
            this.deviceInfo = deviceInfo;

        // Same order as restoreState: swap the params, then update the session manager, then
        // re-read the API client.
        this.vpnServiceManager.setHydra(
                new CarrierServiceParams(
                        context,
                        store,
                        this.clientInfo,
                        newConfig,
                        serviceConfig,
                        sdkListener,
                        deviceInfo));

        connectivityManager.updateConfig(vpnServiceManager, this.clientInfo, newConfig);
        this.apiClient = vpnServiceManager.getApiClient();
    }

    @Override
    public String getDeviceId() {
        // Built on each call from the current carrier id and the config's IDFA flag.
        return (String) DeviceIdBuilder.build(context, deviceInfo, config.isIdfaEnabled())
                .forCarrier(carrierId)
                .get("device_id");
    }

    @Override
    public SessionApi getSessionApi() {
        return connectivityManager;
    }

    @Override
    public HydraApi getHydraApi() {
        return vpnServiceManager;
    }

    @Keep
    ApiClient getApiClient() {
        return apiClient;
    }
}
