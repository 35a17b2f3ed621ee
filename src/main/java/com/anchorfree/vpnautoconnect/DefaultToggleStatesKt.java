/*
 * Builds a new DefaultToggleStates on each call; mask 31 sets the bits 1 through 16, so all five
 * false arguments are overridden.
 */
package com.anchorfree.vpnautoconnect;

public final class DefaultToggleStatesKt {
    static {
        new DefaultToggleStatesKt();
    }

    private DefaultToggleStatesKt() {}

    // All toggles default to true.
    public static final DefaultToggleStates defaultToggleStates() {
        return new DefaultToggleStates(false, false, false, false, false, 31, null);
    }
}
