package com.anchorfree.architecture.data

/**
 * One entry of the locations list: a country's default location and the other locations of that
 * country (from other carriers or cities). Entries with more locations rank higher.
 */
data class CountryServerLocation(
    val defaultLocation: ServerLocation,
    val locations: List<ServerLocation>
) {
    val rank: Int get() = locations.size
}
