package com.anchorfree.hydrasdk.cnl;

import android.content.Context;

import com.anchorfree.hydrasdk.store.PreferenceStore;

/**
 * Handed to the VPN notification manager with the SDK preferences; nothing more is asked of it.
 */
public class CnlSwitchHandler {

    private final PreferenceStore store;

    public CnlSwitchHandler(Context context, PreferenceStore store) {
        this.store = store;
    }
}
