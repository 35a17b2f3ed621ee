/*
 * Listens to VPN state and, on each CONNECTED event, refreshes the remote files of every
 * registered carrier. For each carrier it fetches the file list through RemoteConfigProvider and
 * runs a fresh bpl handler and cnl handler. When the bpl file is updated, sessionListener reloads
 * the session config that saveSessionConfig stored and asks that carrier's session API to apply
 * the rules again. saveSessionConfig therefore has to run before a download finishes, or the rule
 * update is skipped.
 */
package com.anchorfree.hydrasdk.cnl;

import android.content.Context;
import android.util.Log;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.sdk.HydraComponent;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.switcher.GsonHolder;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RemoteFileListener implements VpnEventListener {

    public static final SdkLogger LOG = SdkLogger.create("RemoteFileListener");

    /**
     * Only the bpl handler gets this listener, so a changed cnl file is stored but does not
     * trigger a rule update.
     */
    private final FileHandler.FileUpdateCallback sessionListener;
    private final Context context;
    private PreferenceStore store;

    public RemoteFileListener(Context context) {
        this.context = context.getApplicationContext();
        LOG.debug("create");
        this.store = PreferenceStore.getInstance(context);
        this.sessionListener = new FileHandler.FileUpdateCallback() {

            @Override
            public void onFileUpdated(String projectId) {
                try {
                    // The config comes from the JSON that saveSessionConfig saved. Any parse or
                    // SDK failure is caught below and only logged.
                    SessionConfig config = GsonHolder.get().fromJson(store.getString(
                            "pref:remote:file:start", ""),
                            SessionConfig.class
                    );
                    if (config != null) {
                        LOG.debug("willUpdateConfig got session params %s", config.toString());
                        // The carrier is the projectId passed by the handler that finished
                        // downloading.
                        final HydraComponent component = HydraSdk.forCarrier(projectId);
                        LOG.debug("willUpdateConfig got vpn %s my carrier %s",
                                component.getSessionApi(), projectId);

                        component.getSessionApi().updateRules(config, new CompletionCallback() {
                            @Override
                            public void onError(VpnException e) {
                                LOG.debug("updateConfig error ");
                                LOG.error(e);
                            }

                            @Override
                            public void onComplete() {
                                Log.d("RemoteFileListener", "updateConfig complete");
                            }
                        });
                    } else {
                        LOG.debug("sessionConfig == null");
                    }
                } catch (Throwable th) {
                    LOG.error(th);
                }
            }
        };
    }

    /**
     * New handler instances are built for each call. Their state lives in the store, keyed by type
     * and projectId, not in the objects themselves.
     */
    List<FileHandler> createHandlers(String projectId) {
        final List<FileHandler> result = new ArrayList<>();
        result.add(new BplFileHandler(store, projectId, sessionListener));
        result.add(new CnlFileHandler(store, projectId, null));
        return result;
    }

    /**
     * commit makes the config readable as soon as this returns, before any later file update
     * callback runs.
     */
    public void saveSessionConfig(SessionConfig sessionConfig) {
        PreferenceStore.Editor editor = store.edit();
        editor.putString("pref:remote:file:start",
                GsonHolder.get().toJson(sessionConfig));
        editor.commit();
    }

    @Override
    public void vpnError(VpnException e) {
        // ignored
    }

    @Override
    public void vpnStateChanged(ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            LOG.debug("Got connected");

            final Map<String, HydraComponent> components = HydraSdk.getRegisteredCarriers();
            // Each carrier gets its own provider and handlers, so a carrier whose files are
            // unchanged or empty sends no request.
            for (String carrierId : components.keySet()) {
                final HydraComponent component = components.get(carrierId);
                final RemoteConfigProvider configProvider = new RemoteConfigProvider(context, component.getHydraApi().getApiClient(), carrierId);
                final RemoteConfigProvider.FilesObject filesObject = configProvider.getFiles();
                final List<FileHandler> handlers = createHandlers(carrierId);
                for (FileHandler handler : handlers) {
                    // Passing the store again reapplies the same project id, and fetch then
                    // decides from stored hashes whether to download.
                    handler.update(PreferenceStore.getInstance(context), carrierId);
                    handler.fetch(filesObject);
                }
            }
        }
    }
}
