package com.anchorfree.hydrasdk.telemetry;

import android.content.Context;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the telemetry url providers. It gives no url of its own (null), which leaves the tracker
 * at its default.
 */
public class BaseUrlProvider implements com.northghost.ucr.UrlProvider {

    protected static final SdkLogger LOGGER = SdkLogger.create("TelemetryUrlProvider");

    protected final Context context;
    protected final Gson gson = new Gson();
    protected final PreferenceStore storeHelper;

    public BaseUrlProvider(Context context) {
        this.context = context;
        this.storeHelper = PreferenceStore.getInstance(context);
    }

    @Override
    public String provide() {
        return null;
    }

    /**
     * The VPN state from the SDK; UNKNOWN when the VPN service does not answer within a second.
     */
    protected ConnectionState getVpnState() {
        final AtomicReference<ConnectionState> state = new AtomicReference<>(ConnectionState.UNKNOWN);
        final CountDownLatch done = new CountDownLatch(1);
        HydraSdk.getVpnState(new ResultCallback<ConnectionState>() {
            @Override
            public void onResult(ConnectionState result) {
                state.set(result);
                done.countDown();
            }

            @Override
            public void onError(VpnException e) {
                done.countDown();
            }
        });
        try {
            done.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return state.get();
    }

    /**
     * The url of the first domain with the config's path; empty without domains.
     */
    protected String handleDomains(AnalyticsConfig config, List<String> domains) {
        return domains.isEmpty() ? "" : "https://" + domains.get(0) + config.getPath();
    }
}
