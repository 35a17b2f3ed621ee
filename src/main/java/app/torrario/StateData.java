/*
 * Immutable snapshot of VPN flags, tool toggle state, virtual location and user, compared by
 * value. Equality and hashing cover every field except vpnConnected, so two snapshots that differ
 * only in that flag count as equal. toString still prints all five fields.
 */
package app.torrario;

import architecture.repositories.ToolsTogglesState;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.kraken.client.User;

public final class StateData {
    private final boolean vpnConnected;
    private final boolean vpnOn;
    private final ToolsTogglesState toolsTogglesState;
    private final ServerLocation virtualLocation;
    private final User user;

    public StateData(boolean vpnConnected, boolean vpnOn, ToolsTogglesState toolsTogglesState,
            ServerLocation virtualLocation, User user) {
        this.vpnConnected = vpnConnected;
        this.vpnOn = vpnOn;
        this.toolsTogglesState = toolsTogglesState;
        this.virtualLocation = virtualLocation;
        this.user = user;
    }

    public final User getUser() {
        return user;
    }

    public final ServerLocation getVirtualLocation() {
        return virtualLocation;
    }

    public final boolean isVpnConnected() {
        return vpnConnected;
    }

    public final boolean isVpnOn() {
        return vpnOn;
    }

    // vpnConnected takes no part in equality or hashing
    @Override
    public boolean equals(Object o) {
        // This object's toolsTogglesState, virtualLocation and user are dereferenced, so they must
        // be non-null here and in hashCode.
        if (o instanceof StateData) {
            StateData other = (StateData) o;
            return vpnOn == other.vpnOn
                    && toolsTogglesState.equals(other.toolsTogglesState)
                    && virtualLocation.equals(other.virtualLocation)
                    && user.equals(other.user);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, combined with the usual 31 multiplier so equal
        // objects hash alike. Overflow simply wraps.
        return ((Boolean.valueOf(vpnOn).hashCode() * 31 + toolsTogglesState.hashCode()) * 31
                + virtualLocation.hashCode()) * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return "StateData(vpnConnected=" + vpnConnected + ", vpnOn=" + vpnOn + ", toolsTogglesState="
                + toolsTogglesState + ", virtualLocation=" + virtualLocation + ", user=" + user + ")";
    }
}
