/*
 * Scans each stored entry whose key matches the remote-config prefix, extracts
 * application.analytics from that entry's config JSON and returns the first non-empty URL built
 * from an enabled analytics section. An entry is skipped if it lacks either object, is disabled,
 * yields an empty URL or fails to parse. When no entry succeeds, the base class's provide is used.
 */
package com.anchorfree.hydrasdk.telemetry;

import android.content.Context;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.response.RemoteConfigResponse;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import java.util.List;

import org.json.JSONObject;

public class RemoteConfigUrlProvider extends BaseUrlProvider {

    public RemoteConfigUrlProvider(Context context) {
        super(context);
    }

    @Override
    public String provide() {
        ConnectionState vpnState = getVpnState();
        // The order of the found keys decides which entry wins, because a later entry is consulted
        // only when every earlier one produced no URL.
        for (String key : storeHelper.findKeys("pref:config:remote1")) {
            try {
                String body = storeHelper.getString(key, "");
                RemoteConfigResponse response = gson.fromJson(body, RemoteConfigResponse.class);
                JSONObject json = new JSONObject(response.getConfig());
                JSONObject application = json.optJSONObject("application");
                if (application == null) {
                    continue;
                }
                JSONObject analytics = application.optJSONObject("analytics");
                if (analytics == null) {
                    continue;
                }
                AnalyticsConfig analyticsConfig = gson.fromJson(analytics.toString(), AnalyticsConfig.class);
                if (analyticsConfig.isEnabled()) {
                    List<String> list = analyticsConfig.getDomains(vpnState != ConnectionState.CONNECTED);
                    LOGGER.debug("Got domains from remote config: %s", TextUtils.join(", ", list));
                    String url = handleDomains(analyticsConfig, list);
                    LOGGER.debug("Return url from remote config: %s state: %s", url, vpnState);
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            } catch (Throwable e) {
                LOGGER.error(e);
            }
        }
        return super.provide();
    }
}
