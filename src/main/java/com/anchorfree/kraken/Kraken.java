package com.anchorfree.kraken;

import android.os.Bundle;

import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.ClientApiExtension;
import com.anchorfree.kraken.config.RemoteConfig;
import com.anchorfree.kraken.fireshield.Fireshield;
import com.anchorfree.kraken.vpn.ServerToClient;
import com.anchorfree.kraken.vpn.Vpn;

/**
 * The VPN facade: the backend client, the VPN, remote config and the other parts, for one carrier.
 */
public interface Kraken {

    ClientApi clientApi();

    ClientApiExtension clientApiExtension();

    /**
     * A facade for the carrier named in the bundle; this one stays as it is.
     */
    Kraken custom(Bundle bundle);

    Fireshield getFireshieldStats();

    RemoteConfig remoteConfig();

    void setLogDelegate(LogDelegate logDelegate);

    ServerToClient serverToClient();

    Vpn vpn();

    /**
     * Points this facade's parts at the carrier named in the bundle.
     */
    void setCustomParams(Bundle bundle);
}
