/*
 * Event sent from the UI to NetworksPresenter. It carries the NetworkState whose name selects a
 * switch and whose state is the value to write, and its equality and hash delegate to that state.
 */
package com.anchorfree.vpnautoconnect.presenter;

import architecture.flow.BaseUiEvent;
import com.anchorfree.ucrtracking.events.UcrEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NetworksUiEvent implements BaseUiEvent {

    private final NetworkState state;

    public NetworksUiEvent(NetworkState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.state = state;
    }

    @Override
    public UcrEvent asTrackableEvent() {
        // Uses the default tracking event from BaseUiEvent's interface implementation instead of
        // building a custom one.
        return BaseUiEvent.DefaultImpls.asTrackableEvent(this);
    }

    public final NetworkState getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworksUiEvent)) return false;
        NetworksUiEvent that = (NetworksUiEvent) o;
        return Intrinsics.areEqual(state, that.state);
    }

    @Override
    public int hashCode() {
        return state != null ? state.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NetworksUiEvent(" +
                "state=" + state +
                ")";
    }
}
