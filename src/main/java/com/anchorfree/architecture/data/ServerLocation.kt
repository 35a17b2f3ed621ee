package com.anchorfree.architecture.data

/**
 * A place the VPN can connect to: a virtual location of a carrier, as the app stores and shows it.
 */
data class ServerLocation(
    val title: String = "",
    val countryCode: String = "",
    val locationCode: String = "",
    val city: String = "",
    val carrier: String = "",
    @get:JvmName("isPrivate") val isPrivate: Boolean = false
)
