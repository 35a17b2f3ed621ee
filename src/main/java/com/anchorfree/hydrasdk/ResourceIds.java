/*
 * Holds resource ids as compile-time int constants, so code can use them without ResourceLookup's
 * lookup by name at runtime.
 */
package com.anchorfree.hydrasdk;

public final class ResourceIds {
    public static final int report_config = 2131755013;
    public static final int vpn_config = 2131755015;
    public static final int hydra = 2131755009;
    public static final int hydra2 = 2131755010;
    public static final int example_vpn_config = 2131755008;
    public static final int hydra_categorization = 2131755011;
    public static final int hydra_torrent_ports = 2131755012;
}
