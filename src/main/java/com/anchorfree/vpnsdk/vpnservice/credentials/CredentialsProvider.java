/*
 * Contract for getting VPN credentials for a token and session config. load delivers them through
 * a callback, while get returns them directly and may throw IOException or JSONException. The
 * contract also covers preloading for a token and saving and restoring the ReconnectRequest used
 * to start a connection.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;

import java.io.IOException;

import org.json.JSONException;

public interface CredentialsProvider {

    void load(String token, SessionConfig config, Bundle extras, ResultCallback<Credentials> callback);

    Credentials get(String token, SessionConfig config, Bundle extras)
            throws IOException, JSONException;

    void preloadCredentials(String token, Bundle extras);

    void storeStartParams(ReconnectRequest request);

    ReconnectRequest loadStartParams();
}
