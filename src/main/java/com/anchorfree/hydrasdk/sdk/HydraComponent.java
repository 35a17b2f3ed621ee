package com.anchorfree.hydrasdk.sdk;

import android.os.Bundle;

/**
 * Entry point giving the request API, the session API and the current carrier and device
 * identifiers.
 */
public interface HydraComponent {
    HydraApi getHydraApi();

    SessionApi getSessionApi();

    void restoreState(Bundle savedInstanceState);

    String getCarrierId();

    String getDeviceId();

}
