package com.anchorfree.kraken.vpn;

import android.os.Parcelable;

import java.util.List;

/**
 * A domain of the session and the addresses it resolved to.
 */
public abstract class ConnectionData implements Parcelable {

    public abstract String domain();

    public abstract List<String> ips();
}
