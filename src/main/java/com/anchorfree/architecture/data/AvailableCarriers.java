package com.anchorfree.architecture.data;

import java.util.Collections;
import java.util.Map;

/**
 * The carriers the signed-in user may connect through, keyed by carrier id, as the user account
 * stores them.
 */
public final class AvailableCarriers {
    public static final Companion Companion = new Companion();

    private final Map<String, String> carriers;

    public AvailableCarriers(Map<String, String> carriers) {
        this.carriers = carriers;
    }

    public Map<String, String> getCarriers() {
        return carriers;
    }

    public static final class Companion {
        private Companion() {
        }

        public AvailableCarriers empty() {
            return new AvailableCarriers(Collections.<String, String>emptyMap());
        }
    }
}
