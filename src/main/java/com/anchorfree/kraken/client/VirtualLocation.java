package com.anchorfree.kraken.client;

/**
 * A location the VPN can connect to: a country, or a private group of the carrier.
 */
public abstract class VirtualLocation {

    public abstract String getTitle();

    public abstract String getCountryCode();

    public abstract int getServersCount();

    public abstract String getCity();

    public abstract boolean isPrivateGroup();

    public static VirtualLocation create(String title, String countryCode, int serversCount, String city, boolean privateGroup) {
        return new $AutoValue_VirtualLocation(title, countryCode, serversCount, city, privateGroup) {
        };
    }
}
