/*
 * Turns a session bundle into VpnCredentials. load picks a transport id from the bundle and gets
 * or creates the CredentialsProvider class mapped to that id. It then asks the provider for
 * credentials, passing the carrier and the bundle's decoded session config. On success the bundle
 * is copied, and the credentials JSON and the transport id are added to the copy. Providers are
 * cached per transport id until update replaces the mapping and empties the cache; both maps are
 * guarded by this object's lock.
 */
package com.anchorfree.vpnsdk.switcher;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.ConnectionController;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.control.ConnectionAttemptId;
import com.anchorfree.vpnsdk.exception.InternalException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the credentials of a session in the VPN service through the credentials provider that
 * HydraSDKConfig names for the session's transport.
 */
public class CredentialsSource implements VpnEventListener {

    private final Context context;
    private final Map<String, CredentialsProvider> providers = new HashMap<>();
    /**
     * Maps each transport id to the fully qualified class name of its CredentialsProvider.
     */
    private Map<String, String> credentialSources;

    public CredentialsSource(Context context, boolean verbose, Map<String, String> credentialSources,
                             Map<String, String> transportFactories, ConnectionController networkLayer) {
        this.context = context;
        this.credentialSources = credentialSources;
    }

    /**
     * Emptying the cache makes the next load for each transport build its provider from the new
     * mapping.
     */
    public synchronized void update(Map<String, String> credentialSources, Map<String, String> transportFactories,
                                    ConnectionController networkLayer) {
        this.credentialSources = credentialSources;
        providers.clear();
    }

    /**
     * Gives an empty string when the bundle has no session id.
     */
    public static String getSessionId(Bundle bundle) {
        return bundle.getString(SessionBundles.EXTRA_SESSION_ID, "");
    }

    public static SessionConfig getSessionConfig(Bundle bundle) {
        // Gson returns null for a null string, so a bundle without a session config yields null.
        return GsonHolder.get().fromJson(bundle.getString(SessionBundles.EXTRA_SESSION_CONFIG), SessionConfig.class);
    }

    public static Credentials getCredentials(Bundle bundle) {
        return GsonHolder.get().fromJson(bundle.getString(SessionBundles.EXTRA_CREDENTIALS), Credentials.class);
    }

    static ClientInfo getClientInfo(Bundle bundle) {
        return GsonHolder.get().fromJson(bundle.getString(SessionBundles.EXTRA_CLIENT_INFO), ClientInfo.class);
    }

    /**
     * The session's carrier is taken from the bundle when no carrier is given.
     */
    public void load(String carrier, ConnectionAttemptId attemptId, final Bundle bundle,
                     final ResultCallback<VpnCredentials> callback) {
        final String transportId = transportId(bundle);
        CredentialsProvider provider;
        try {
            // Any failure in finding or building the provider, such as a transport with no
            // mapping, goes to the callback as InternalException instead of being thrown.
            provider = provider(transportId);
        } catch (Exception e) {
            callback.onError(new InternalException("No credentials source for transport " + transportId, e));
            return;
        }
        // With no carrier given, the bundle must hold client info, or this line dereferences null.
        String carrierId = carrier != null ? carrier : getClientInfo(bundle).getCarrierId();
        provider.load(carrierId, getSessionConfig(bundle), bundle, new ResultCallback<Credentials>() {
            @Override
            public void onResult(Credentials credentials) {
                // Works on a copy, so the caller's bundle is unchanged; the copy carries the
                // resolved transport id, which differs from the requested one when that was empty.
                Bundle extras = new Bundle(bundle);
                extras.putString(SessionBundles.EXTRA_CREDENTIALS, GsonHolder.get().toJson(credentials));
                extras.putString(SessionBundles.EXTRA_TRANSPORT_ID, transportId);
                callback.onResult(new VpnCredentials(credentials, extras));
            }

            @Override
            public void onError(VpnException e) {
                callback.onError(e);
            }
        });
    }

    private synchronized String transportId(Bundle bundle) {
        String id = SwitcherParams.fromBundle(bundle).getTransport();
        // A transport is filled in only when exactly one source is configured. For example,
        // sources {"a"} with no transport give "a", while two sources leave the id empty and the
        // provider lookup fails.
        if ((id == null || id.isEmpty()) && credentialSources.size() == 1) {
            id = credentialSources.keySet().iterator().next();
        }
        return id;
    }

    private synchronized CredentialsProvider provider(String transportId) throws Exception {
        CredentialsProvider provider = providers.get(transportId);
        if (provider == null) {
            // An id with no mapping passes null to Class.forName, which throws; load reports that
            // as InternalException.
            Class<?> cls = Class.forName(credentialSources.get(transportId));
            try {
                // A constructor that takes a Context is preferred; the no-argument constructor is
                // used only when that one does not exist.
                provider = (CredentialsProvider) cls.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                provider = (CredentialsProvider) cls.getConstructor().newInstance();
            }
            // Once cached, the same provider instance serves every later load for this transport
            // until update is called.
            providers.put(transportId, provider);
        }
        return provider;
    }

    /**
     * Neither session state changes nor errors affect this class.
     */
    @Override
    public void vpnStateChanged(ConnectionState state) {
    }

    @Override
    public void vpnError(VpnException e) {
    }
}
