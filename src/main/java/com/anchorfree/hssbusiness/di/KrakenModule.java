/*
 * Creates and initialises a PartnerKraken, then exposes the ClientApi and Vpn of a given Kraken so
 * the factories can supply each one.
 */
package com.anchorfree.hssbusiness.di;

import android.app.Application;
import android.content.Context;

import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.PartnerKraken;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.vpn.Vpn;

public final class KrakenModule {
    public final Kraken createKraken(Context context, HydraSDKConfig sdkConfig, NotificationConfig notificationConfig) {
        PartnerKraken kraken = new PartnerKraken();
        // Throws ClassCastException unless the Context is an Application; this platform-level init
        // runs before the client-info init below.
        kraken.init((Application) context);
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.setBaseUrl(" ");
        builder.setCarrierId(" ");
        // The second init combines the built ClientInfo with the notification and SDK configs.
        kraken.init(builder.build(), notificationConfig, sdkConfig);
        return kraken;
    }

    public final ClientApi provideClientApi(Kraken kraken) {
        return kraken.clientApi();
    }

    public final Vpn provideVpn(Kraken kraken) {
        return kraken.vpn();
    }
}
