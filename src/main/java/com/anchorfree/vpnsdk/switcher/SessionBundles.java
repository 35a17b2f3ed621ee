/*
 * create builds a new bundle for each session. It holds a fresh random session id, the connect
 * timeout from VpnParams, and the other values written as JSON through the shared Gson.
 * CredentialsSource decodes those values under the same keys. SwitcherParams reads the transport
 * id back from EXTRA_TRANSPORT_ID. The app id and the patcher go in under literal keys, and every
 * key except two is package-visible.
 */
package com.anchorfree.vpnsdk.switcher;

import android.os.Bundle;

import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;

import java.util.Map;
import java.util.UUID;

/**
 * The bundle a VPN session is started with in the VPN service: session config, client info,
 * credentials, the transport asked for and the transport factories, each as JSON.
 */
public class SessionBundles {

    public static final String EXTRA_TRANSPORT_ID = "extra:transportid";
    public static final String KEY_TRANSPORT_FACTORIES = "key:transport:factories";
    static final String EXTRA_SESSION_CONFIG = "extra:session_config";
    static final String EXTRA_CLIENT_INFO = "extra:client_info";
    static final String EXTRA_CREDENTIALS = "extra:credentials";
    static final String EXTRA_SESSION_ID = "extra:session_id";
    static final String EXTRA_CONNECT_TIMEOUT = "extra:connect_timeout";

    private static final Serializer SERIALIZER = new Serializer();

    public static Bundle create(VpnParams params, SessionConfig config, Credentials credentials, ClientInfo clientInfo,
                                String appId, String patcher, Map<String, String> transportFactories) {
        Bundle bundle = new Bundle();
        // Each call makes a new UUID, so two bundles built from the same config still name
        // different sessions.
        bundle.putString(EXTRA_SESSION_ID, UUID.randomUUID().toString());
        bundle.putString(EXTRA_SESSION_CONFIG, GsonHolder.get().toJson(config));
        bundle.putString(EXTRA_CLIENT_INFO, GsonHolder.get().toJson(clientInfo));
        bundle.putString(EXTRA_CREDENTIALS, GsonHolder.get().toJson(credentials));
        // SwitcherParams reads this back to choose the credentials provider; a null transport
        // reads back as an empty string.
        bundle.putString(EXTRA_TRANSPORT_ID, config.getTransport());
        bundle.putString(KEY_TRANSPORT_FACTORIES, GsonHolder.get().toJson(transportFactories));
        bundle.putLong(EXTRA_CONNECT_TIMEOUT, params.getConnectTimeoutMs());
        bundle.putString("extra:app_id", appId);
        bundle.putString("extra:patcher", patcher);
        return bundle;
    }

    public static Serializer serializer() {
        return SERIALIZER;
    }

    /**
     * Uses the same Gson as the bundle, so its output has the same form as the
     * EXTRA_SESSION_CONFIG value.
     */
    public static class Serializer {
        public String serialize(SessionConfig config) {
            return GsonHolder.get().toJson(config);
        }
    }
}
