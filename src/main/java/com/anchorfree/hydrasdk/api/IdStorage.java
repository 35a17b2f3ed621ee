package com.anchorfree.hydrasdk.api;

public interface IdStorage {

    void save(String deviceId);

    /**
     * Null or empty means no id yet, and getDeviceId then derives one and saves it.
     */
    String get();

}
