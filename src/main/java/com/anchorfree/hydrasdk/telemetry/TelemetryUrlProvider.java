/*
 * Chooses the telemetry URL by asking the remote-config provider and then the embedded-config
 * provider, in that order, and returning the first non-empty result. These providers are consulted
 * only when ReconnectUtils.isAvailable returns true and the VPN is IDLE or CONNECTED. In every
 * other case, or when both providers yield nothing, the base class's provide decides.
 */
package com.anchorfree.hydrasdk.telemetry;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.anchorfree.hydrasdk.ResourceIds;
import com.anchorfree.vpnsdk.reconnect.ReconnectUtils;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.northghost.ucr.UrlProvider;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TelemetryUrlProvider extends BaseUrlProvider {

    /**
     * Filled once in the constructor, and its list order is the priority order in which the
     * providers are tried.
     */
    private final List<UrlProvider> urlProviders = new ArrayList<>();

    public TelemetryUrlProvider(Context context) {
        super(context);
        urlProviders.add(new RemoteConfigUrlProvider(context));
        urlProviders.add(new EmbeddedConfigUrlProvider(context, ResourceIds.report_config));
    }

    @Override
    public String provide() {
        if (!ReconnectUtils.isAvailable(context)) {
            return super.provide();
        }
        ConnectionState vpnState = getVpnState();
        // Config based urls are only used while the VPN is idle or connected
        if (vpnState == ConnectionState.IDLE || vpnState == ConnectionState.CONNECTED) {

            for (UrlProvider urlProvider : urlProviders) {
                String url = urlProvider.provide();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }

        } else {
            LOGGER.debug("Return null url due to wrong state: %s", vpnState);
        }
        return super.provide();
    }
}
