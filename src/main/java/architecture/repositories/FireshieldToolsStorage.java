/*
 * Reads the blocking toggles stored as JSON under one key, as a stream of ToolsTogglesState.
 */
package architecture.repositories;

import app.storage.Storage;

import com.squareup.moshi.Moshi;

import io.reactivex.Observable;

/**
 * The tracker/website/malware blocking toggles kept in Storage, as one ToolsTogglesState.
 */
public final class FireshieldToolsStorage {
    private static final String KEY_TOOLS_TOGGLES = "fireshield_tools_toggles";

    private final Storage storage;

    public FireshieldToolsStorage(Storage storage) {
        this.storage = storage;
    }

    public Observable<ToolsTogglesState> observeToolsTogglesState() {
        // A new ToolsTogglesState is the value while nothing is stored. Each call builds a fresh
        // Moshi and adapter.
        return storage.observeJson(KEY_TOOLS_TOGGLES, new ToolsTogglesState(),
                new Moshi.Builder().build().adapter(ToolsTogglesState.class));
    }
}
