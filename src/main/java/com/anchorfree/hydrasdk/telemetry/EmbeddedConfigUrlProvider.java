/*
 * Reads an analytics config from a raw Android resource and parses it with Gson. When the config
 * is enabled, it picks a domain list that depends on whether the VPN is connected and builds a URL
 * from it through the inherited handleDomains. A disabled config or any failure falls through to
 * the base class's provide.
 */
package com.anchorfree.hydrasdk.telemetry;

import android.content.Context;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import java.util.List;

public class EmbeddedConfigUrlProvider extends BaseUrlProvider {

    private final int configResId;

    public EmbeddedConfigUrlProvider(Context context, int configResId) {
        super(context);
        this.configResId = configResId;
    }

    @Override
    public String provide() {
        ConnectionState vpnState = getVpnState();
        try {
            AnalyticsConfig analyticsConfig = gson.fromJson(ConfigReader.readRaw(context.getResources(), configResId), AnalyticsConfig.class);
            if (analyticsConfig.isEnabled()) {
                List<String> list = analyticsConfig.getDomains(vpnState != ConnectionState.CONNECTED);
                LOGGER.debug("Got domains from embedded config: %s", TextUtils.join(", ", list));
                String url = handleDomains(analyticsConfig, list);
                LOGGER.debug("Return url from embedded config: %s state: %s", url, vpnState);
                // Unlike the remote-config provider, this returns the URL even when it is empty,
                // so the base fallback is reached only when the config is disabled or something
                // throws.
                return url;
            }
        } catch (Throwable e) {
            LOGGER.error(e);
        }
        return super.provide();
    }
}
