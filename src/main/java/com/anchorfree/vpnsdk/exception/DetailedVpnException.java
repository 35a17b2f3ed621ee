/*
 * VpnException that wraps a cause and carries a map of string extras alongside it.
 */
package com.anchorfree.vpnsdk.exception;

import java.util.Collections;
import java.util.Map;

public class DetailedVpnException extends VpnException {

    private final Map<String, String> extras;

    public DetailedVpnException(Map<String, String> extras, Throwable cause) {
        super(cause);
        this.extras = extras;
    }

    /**
     * Returns a read-only view, so callers cannot change the extras, though later changes to the
     * map passed in still show through.
     */
    public Map<String, String> getExtras() {
        return Collections.unmodifiableMap(extras);
    }
}
