/*
 * Name and on/off value of one network toggle, used in the snapshots sent to the UI and in the
 * events that come back. The name is fixed and non-null, while the state can change.
 */
package com.anchorfree.vpnautoconnect.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {

    private final String name;
    private boolean state;

    public NetworkState(String name, boolean state) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.state = state;
    }

    public final String getName() {
        return name;
    }

    /**
     * state takes part in equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    public final void setState(boolean state) {
        this.state = state;
    }

    public final boolean getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) o;
        return Intrinsics.areEqual(name, that.name) &&
                state == that.state;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (state ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkState(" +
                "name=" + name +
                ", state=" + state +
                ")";
    }
}
