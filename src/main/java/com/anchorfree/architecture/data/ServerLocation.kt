package com.anchorfree.architecture.data

import com.anchorfree.kraken.client.VirtualLocation
import java.util.Locale

/**
 * A place the VPN can connect to: a virtual location of a carrier, as the app stores and shows it.
 */
data class ServerLocation(
    val title: String = "",
    val countryCode: String = "",
    val locationCode: String = "",
    val city: String = "",
    // Unknown until the multi-carrier repository gives the location a carrier.
    val carrier: String = "unknown_carrier",
    @get:JvmName("isPrivate") val isPrivate: Boolean = false
) {
    /** The name the location is listed and grouped by. */
    val name: String get() = title

    /** The country's name in the device's language. */
    val countryName: String get() = Locale("", countryCode).displayCountry

    /** A private group of the carrier: shown by its own title, listed apart from the countries. */
    val isCustom: Boolean get() = isPrivate
    val isVirtual: Boolean get() = isPrivate
    val privateGroup: String get() = title

    /** A location of a whole country, not of one of its cities. */
    val isDefaultLocation: Boolean get() = city.isEmpty()

    /** The city code that names the location, when it is a city's. */
    val nameCode: String get() = city

    fun hasPrivateGroup(): Boolean = isPrivate
    fun hasCustomTitle(): Boolean = isPrivate
    fun hasNameCode(): Boolean = city.isNotEmpty()

    companion object {
        /**
         * The location of a virtual location that the carrier offers. A private group has no
         * country: it goes by its name, and connects to the optimal location of its carrier.
         */
        fun fromVirtualLocation(location: VirtualLocation, carrier: String = ""): ServerLocation {
            val title = location.title ?: ""
            val countryCode = if (location.isPrivateGroup) title else location.countryCode
            return ServerLocation(title, countryCode, location.countryCode, location.city ?: "", carrier, location.isPrivateGroup)
        }
    }
}
