package com.anchorfree.hydrasdk.api.data;

/**
 * The tunnel kind that a countries or credentials request is made for.
 */
public enum CountriesRequest {
    HYDRA_TCP,
    OPENVPN_TCP,
    OPENVPN_UDP
}
