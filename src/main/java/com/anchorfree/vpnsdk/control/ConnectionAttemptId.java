/*
 * Pairs a random UUID string with its creation time in milliseconds since the epoch. generate
 * makes a new one, while NULL, with an empty id and time 0, is what VpnController answers before
 * its service is bound.
 */
package com.anchorfree.vpnsdk.control;

import java.util.UUID;

/**
 * Identifies one attempt to connect.
 */
public class ConnectionAttemptId {

    public static final ConnectionAttemptId NULL = new ConnectionAttemptId("", 0);

    private final String id;
    private final long time;

    public ConnectionAttemptId(String id, long time) {
        this.id = id;
        this.time = time;
    }

    public static ConnectionAttemptId generate() {
        return new ConnectionAttemptId(UUID.randomUUID().toString(), System.currentTimeMillis());
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
