/*
 * Value identifying one connection attempt by an id string and a long time, made through create().
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcelable;

public abstract class ConnectionAttemptId implements Parcelable {

    public abstract String id();

    public abstract long time();

    public static ConnectionAttemptId create(String id, long time) {
        return new AutoValue_ConnectionAttemptId(id, time);
    }

    /**
     * True only when the id is empty and time is 0; a non-empty id or a non-zero time makes it
     * false.
     */
    public boolean isNull() {
        return id().length() == 0 && time() == 0;
    }

    /**
     * A non-zero time already makes isNull false, so this returns the decimal time whenever time
     * is not 0 and an empty string otherwise: time 42 gives "42", and time 0 gives "".
     */
    public String timeAsString() {
        return !isNull() && time() != 0
                ? Long.toString(time())
                : "";
    }
}
