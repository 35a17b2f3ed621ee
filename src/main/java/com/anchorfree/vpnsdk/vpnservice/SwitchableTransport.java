/*
 * Acts as a Transport that forwards each call to one of several concrete transports. The target is
 * chosen at configure or connect time from a JSON map of transport id to VpnServiceFactory class
 * name carried in a Bundle. The chosen transport is kept in activeTransport, and each built one is
 * cached by id so that selecting it again reuses the instance. Before a transport is selected,
 * commands, listeners and credential updates are dropped, and queries return defaults such as
 * state 0, an empty session or no probes. For that reason configure or startConnection must run
 * first.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.net.VpnService;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.anchorfree.hydrasdk.exceptions.InvalidTransportException;
import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.anchorfree.vpnsdk.switcher.SessionBundles;
import com.anchorfree.vpnsdk.switcher.SwitcherParams;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;
import com.anchorfree.vpnsdk.config.VpnConfig;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchableTransport extends Transport {

    /**
     * Null until selectTransport builds or finds a transport, and every delegating method checks
     * it before use.
     */
    private Transport activeTransport = null;
    /**
     * Keyed by transport id. A failed creation stores null under its id, and because a null lookup
     * triggers creation again, the next selection retries.
     */
    private Map<String, Transport> transportCache = new HashMap<>();
    private final VpnConfig config;
    private final Context context;
    private final VpnService vpnService;
    private static final SdkLogger LOG = SdkLogger.getLogger("SwitchableTransport");

    public SwitchableTransport(Context context, VpnConfig config, VpnService service) {
        this.config = config;
        this.context = context;
        this.vpnService = service;
    }

    private void selectTransport(String transportId, Map<String, String> factories) {
        // For example, an empty id with a map holding the single entry {"a": "x.Factory"} selects
        // "a". With two or more entries, the empty id is looked up as it is.
        if (TextUtils.isEmpty(transportId) && factories.size() == 1) {
            transportId = factories.keySet().iterator().next();
        }

        activeTransport = transportCache.get(transportId);
        if (activeTransport == null) {
            activeTransport = createTransport(factories.get(transportId));
            transportCache.put(transportId, activeTransport);
        }
    }

    private Transport createTransport(String clazz) {
        try {
            // Reflection needs a public no-argument constructor on a class that implements
            // VpnServiceFactory. Any Throwable, whether a missing class, a bad cast or a failing
            // create, is logged and turns into a null result.
            Class<?> transportClazz = Class.forName(clazz);
            VpnServiceFactory factory = (VpnServiceFactory) transportClazz.getConstructor().newInstance();
            return factory.create(context, config, vpnService);
        } catch (Throwable error) {
            LOG.error(error);
        }
        return null;
    }

    @Override
    public int getStatus(String host) {
        return activeTransport != null ? activeTransport.getStatus(host) : 0;
    }

    @Override
    public void handleCommand(int what, Bundle bundle) {
        if (activeTransport != null) {
            activeTransport.handleCommand(what, bundle);
        }
    }

    @Override
    public void configure(Bundle bundle) {
        // The local config shadows the field and is used only for its transport id.
        SwitcherParams config = SwitcherParams.fromBundle(bundle);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type for Gson.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> factories = gson.fromJson(bundle.getString(SessionBundles.KEY_TRANSPORT_FACTORIES), type);
        // A missing factory map leaves the current transport untouched. A failed selection leaves
        // activeTransport null, and the bundle is then not passed on.
        if (factories != null) {
            selectTransport(config.getTransport(), factories);
            if (activeTransport != null) {
                activeTransport.configure(bundle);
            }
        }
    }

    @Override
    public void updateCredentials(VpnCredentials credentials) {
        if (activeTransport != null) {
            activeTransport.updateCredentials(credentials);
        }
    }

    @Override
    protected void startConnection(VpnCredentials credentials, ConnectCallback callback) throws VpnException {
        SwitcherParams.fromBundle(credentials.extras);
        // Unlike configure, the id here comes from the extras under EXTRA_TRANSPORT_ID rather than
        // from SwitcherParams.
        String transportId = credentials.extras.getString(SessionBundles.EXTRA_TRANSPORT_ID);
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> factories = gson.fromJson(credentials.extras.getString(SessionBundles.KEY_TRANSPORT_FACTORIES), type);
        // Without a factory map no transport can be chosen, so the error is reported and the
        // callback is not invoked.
        if (factories == null) {
            reportError(new InvalidTransportException());
            return;
        }
        selectTransport(transportId, factories);

        // selectTransport leaves null when the class can't be loaded or built, and that case is
        // reported the same way as a missing map.
        if (activeTransport != null) {
            activeTransport.startConnection(credentials, callback);
        } else {
            reportError(new InvalidTransportException());
        }
    }

    @Override
    public void registerListener(TransportListener callback) {
        if (activeTransport != null) {
            activeTransport.registerListener(callback);
        }
    }

    @Override
    public VpnSession getSessionInfo() {
        return activeTransport != null ? activeTransport.getSessionInfo() : VpnSession.empty();
    }

    @Override
    public void unregisterListener(TransportListener listener) {
        if (activeTransport != null) {
            activeTransport.unregisterListener(listener);
        }
    }

    @Override
    public int getState() {
        if (activeTransport != null) {
            return activeTransport.getState();
        }
        return 0;
    }

    @Override
    protected String getTransportId() {
        // Has no id of its own and does not forward to the active transport.
        return null;
    }

    @Override
    public List<NetworkProbe> getNetworkProbes() {
        return activeTransport != null ? activeTransport.getNetworkProbes() : Collections.<NetworkProbe>emptyList();
    }

    @Override
    public void stop() {
        if (activeTransport != null) {
            activeTransport.stop();
        }
    }

    @Override
    protected void retry() {
        if (activeTransport == null) {
            bolts.Task.forError(new InvalidTransportException());
        } else {
            activeTransport.retry();
        }
    }


}
