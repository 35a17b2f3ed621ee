package com.anchorfree.hydrasdk.api;

public interface IdStorage {

    void save(String androidId);

    /**
     * Null or empty means no id yet, and getDeviceId2 then derives one and saves it.
     */
    String get();

}
