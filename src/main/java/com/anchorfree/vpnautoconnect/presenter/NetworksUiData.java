/*
 * Wraps the list of NetworkState entries that NetworksPresenter emits to the UI. The list is kept
 * as passed, not copied. Equality and hash delegate to the list, so two snapshots with the same
 * names and states in the same order are equal, while a different order makes them unequal.
 */
package com.anchorfree.vpnautoconnect.presenter;

import architecture.flow.UiEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworksUiData implements UiEvent {

    private final List<NetworkState> stateList;

    public NetworksUiData(List<NetworkState> stateList) {
        Intrinsics.checkParameterIsNotNull(stateList, "stateList");
        this.stateList = stateList;
    }

    public final List<NetworkState> getStateList() {
        return stateList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworksUiData)) return false;
        NetworksUiData that = (NetworksUiData) o;
        return Intrinsics.areEqual(stateList, that.stateList);
    }

    @Override
    public int hashCode() {
        return stateList != null ? stateList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NetworksUiData(" +
                "stateList=" + stateList +
                ")";
    }
}
