/*
 * Holds a single blank final int, assigned in the static block and so never inlined into callers.
 */
package app.res;

public final class VpnResourceIds {
    public static final int example_vpn_config;

    static {
        example_vpn_config = 2131755008;
    }
}
