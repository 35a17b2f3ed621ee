/*
 * Merges the server locations of several carriers into one list and keeps the selected location
 * tied to a carrier that the carrier list still offers. It reads each carrier's list through a
 * Kraken built for that carrier. It stores the selected location itself in locationsRepository and
 * persists only the last carrier it switched to. initialize installs the carrier provider, change
 * listener and fallback; until it is called, the defaults offer a single unknown carrier.
 * selectedLocationStream runs syncSelectedLocation before it observes, and setSelectedLocation
 * switches Kraken's carrier whenever a location brings a new known carrier.
 */
package com.anchorfree.serverlocationrepository

import app.carrier.GarmeNexRepository
import app.ext.RxExtensionsKt
import app.logging.Logger
import com.anchorfree.architecture.data.ServerLocation
import architecture.repositories.FireshieldRepository
import app.storage.Storage
import com.anchorfree.kraken.Kraken
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kraken.extensions.KrakenExtensionsKt
import java.util.Locale

class GarvaZaLocationsRepositoryImpl(private val kraken: Kraken,
                                          storage: Storage,
                                          defaultCountryCode: String,
                                          private val locationsRepository: GarmeNexRepository) : FireshieldRepository {

    companion object {
        private const val UNKNOWN_CARRIER = "unknown_carrier"
    }

    /**
     * The last carrier this class switched to, persisted in storage under the key as it stands;
     * setSelectedLocation compares against it to decide whether a carrier change is needed.
     */
    private var selectedCarrier: String by storage.string("com.anchorfree.serverlocaitonrepository.MulticarrierLocationsRepository.SELECTED_CARRIER", UNKNOWN_CARRIER)
    private var carrierProvider: () -> List<String> = { listOf(UNKNOWN_CARRIER) }
    private var carrierChangeListener: (String) -> Completable = {
        Completable.fromAction { Logger.debug("Carrier change requested: $it") }
    }
    private var fallbackCarrier: () -> Single<String> = {
        Single.just(UNKNOWN_CARRIER)
    }

    /**
     * defer reads carrierProvider at subscription, so a provider installed by a later initialize
     * is used. Each list is sorted by name on its own and then appended in turn, so the result is
     * ordered within each list but not across lists; with no lists, reduce yields its empty seed.
     */
    override fun getServerLocations(): Single<List<ServerLocation>> {
        return Single.defer {
            Observable.fromIterable(carrierProvider())
                    .compose(RxExtensionsKt.toListTransformer(CarrierLocationsFetcher()))
                    .map(SortLocations)
                    .reduce(emptyList(), MergeLocationLists)
        }
    }

    override fun getSelectedLocation(): ServerLocation {
        return locationsRepository.getSelectedLocation()
    }

    /**
     * Calls made before this use the defaults declared above.
     */
    override fun initialize(carrierProvider: () -> List<String>,
                              carrierChangeListener: (String) -> Completable,
                              fallbackCarrier: () -> Single<String>) {
        this.carrierProvider = carrierProvider
        this.carrierChangeListener = carrierChangeListener
        this.fallbackCarrier = fallbackCarrier
    }

    /**
     * startWith emits the current location at once, before the sync finishes; the repository's own
     * stream is observed only after the sync completes.
     */
    override fun selectedLocationStream(): Observable<ServerLocation> {
        return syncSelectedLocation()
                .andThen(locationsRepository.selectedLocationStream())
                .startWith(locationsRepository.getSelectedLocation())
    }

    /** Resets the carrier and the location. */
    override fun resetSelectedLocation(): Completable {
        // Clearing the persisted carrier makes the next setSelectedLocation with a known carrier
        // treat it as a change and re-run initialisation.
        return Completable.fromAction { selectedCarrier = UNKNOWN_CARRIER }
                .andThen(locationsRepository.resetSelectedLocation())
    }

    /** Keeps the current location to a carrier of the list and a location the carrier offers. */
    override fun syncSelectedLocation(): Completable {
        val location = locationsRepository.getSelectedLocation()

        // With provider ["a","b"], a location on "b" keeps "b" and a location on "c" moves to "a".
        // An empty provider, or one whose first entry is empty, leaves everything unchanged.
        val carrier = when {
            carrierProvider().contains(location.carrier) -> location.carrier
            carrierProvider().isNotEmpty() && carrierProvider().first().isNotEmpty() -> carrierProvider().first()
            else -> return Completable.complete()
        }

        val krakenForCarrier = KrakenExtensionsKt.getCustomKrakenForCarrier(kraken, carrier)
        // A different carrier means the current location cannot be kept, so the optimal location
        // of the new carrier is set, which also switches the carrier.
        val operation = if (carrier != location.carrier) {
            getOptimalLocation(krakenForCarrier, carrier)
                    .flatMapCompletable(this::setSelectedLocation)
        } else {
            KrakenExtensionsKt.getListOfLocationsForCarrier(krakenForCarrier, carrier)
                    .flatMapCompletable { list ->
                        // keep the current location if its country is still offered by the carrier
                        val isSelectable = list.map { it.countryCode }
                                .find { it == location.countryCode } != null

                        // For example, a location in "de" stays selected while the carrier's list
                        // still has a "de" entry; otherwise an optimal location replaces it.
                        if (isSelectable) {
                            Completable.complete()
                        } else {
                            getOptimalLocation(krakenForCarrier, carrier)
                                    .flatMapCompletable(this::setSelectedLocation)
                        }
                    }
        }

        // Errors, including an empty list from SelectUsLocation, are swallowed so
        // selectedLocationStream still goes on to observe.
        return operation.onErrorComplete()
    }

    override fun setSelectedLocation(location: ServerLocation): Completable {

        // Single.just evaluates getOptimalCarrier when this method is called, not at subscription.
        return Single.just(getOptimalCarrier(location))
                .flatMapCompletable { carrier ->

                    if (carrier != UNKNOWN_CARRIER && carrier != selectedCarrier) {
                        Logger.debug("Carrier change requested, prev: $selectedCarrier / new: $carrier")
                        // Kraken is re-initialised, and the carrier is stored and announced,
                        // before the location is written, because andThen waits for this branch to
                        // complete.
                        KrakenExtensionsKt.initForCustomCarrier(kraken, carrier)
                        updateCarrier(carrier)
                    } else {
                        Completable.complete()
                    }
                }
                .andThen(locationsRepository.setSelectedLocation(location))
    }

    /** Gives a location of no known carrier the fallback carrier. */
    override fun applyFallbackCarrier(): Completable {
        // Both the current location and the fallback carrier are read twice, once by zip and once
        // by newLocation, so each is wrapped with shareSingle.
        val currentLocation = RxExtensionsKt.shareSingle(locationsRepository.selectedLocationStream().firstOrError())

        val currentCarrier = currentLocation.map { location -> location.carrier }
        val fallbackCarrier = RxExtensionsKt.shareSingle(this.fallbackCarrier())
        val newLocation = fallbackCarrier.flatMap { carrier ->
            currentLocation.map { location -> location.copy(carrier = carrier) }
        }

        // A change is made only from an unknown carrier to a known fallback; for example, unknown
        // with fallback "x" sets a copy of the location on "x", while "y" with fallback "x" is
        // left alone.
        return Single.zip<String, String, Boolean>(currentCarrier, fallbackCarrier, BiFunction { current, fallback ->
            current == UNKNOWN_CARRIER && fallback != UNKNOWN_CARRIER
        })
                .flatMapCompletable { needChange ->
                    if (needChange) {
                        return@flatMapCompletable newLocation
                                .flatMapCompletable { location -> locationsRepository.setSelectedLocation(location) }
                    } else {
                        return@flatMapCompletable Completable.complete()
                    }
                }
                .onErrorComplete()
    }

    /**
     * For example, a location on "b" gives "b", and a location on the unknown carrier gives the
     * provider's first carrier.
     */
    private fun getOptimalCarrier(location: ServerLocation): String {
        return if (location.carrier != UNKNOWN_CARRIER) location.carrier else carrierProvider().first()
    }

    /**
     * The carrier is stored before the listener runs, so the listener sees the new value already
     * persisted.
     */
    private fun updateCarrier(newCarrier: String): Completable {
        return Completable.fromAction { selectedCarrier = newCarrier }
                .andThen(carrierChangeListener.invoke(newCarrier))
    }


    /**
     * Fetches one carrier's locations through that carrier's Kraken, placing an optimal entry
     * first when its remote config offers one.
     */
    private inner class CarrierLocationsFetcher : (String) -> Single<List<ServerLocation>> {
        override fun invoke(carrier: String): Single<List<ServerLocation>> {

            val customKraken = KrakenExtensionsKt.getCustomKrakenForCarrier(kraken, carrier)

            val hasOptimalLocation = KrakenExtensionsKt.hasOptimalLocation(customKraken.remoteConfig())

            return KrakenExtensionsKt.getListOfLocationsForCarrier(customKraken, carrier)
                    .map(PrependCustomLocation(hasOptimalLocation, carrier))
        }
    }

    /**
     * When the remote config offers an optimal location, the location is built from the carrier
     * alone; otherwise a US location is chosen from the carrier's list.
     */
    private fun getOptimalLocation(kraken: Kraken, carrier: String): Single<ServerLocation> {
        return if (KrakenExtensionsKt.hasOptimalLocation(kraken.remoteConfig())) {
            Single.just(ServerLocation(carrier = carrier))
        } else {
            KrakenExtensionsKt.getListOfLocationsForCarrier(kraken, carrier)
                    .map(SelectUsLocation)
        }
    }

    private class PrependCustomLocation(
            private val hasOptimalLocation: Boolean,
            private val carrier: String) : Function<List<ServerLocation>, List<ServerLocation>> {
        override fun apply(list: List<ServerLocation>): List<ServerLocation> {
            return if (hasOptimalLocation) {
                listOf(ServerLocation(carrier = carrier)) + list
            } else {
                list
            }
        }
    }

    private object SortLocations : Function<List<ServerLocation>, List<ServerLocation>> {
        override fun apply(list: List<ServerLocation>): List<ServerLocation> {
            // compareValues places a null name before any non-null name.
            return list.sortedWith(Comparator { o1, o2 ->
                compareValues(o1.name, o2.name)
            })
        }
    }

    private object MergeLocationLists : BiFunction<List<ServerLocation>, List<ServerLocation>, List<ServerLocation>> {
        override fun apply(acc: List<ServerLocation>, current: List<ServerLocation>): List<ServerLocation> {
            // Plain concatenation keeps the order of the lists and any duplicate entries.
            return acc + current
        }

    }

    private object SelectUsLocation : Function<List<ServerLocation>, ServerLocation> {
        override fun apply(locations: List<ServerLocation>): ServerLocation {
            // This error reaches syncSelectedLocation, where onErrorComplete ends the sync without
            // a change.
            if (locations.isEmpty()) {
                throw IllegalArgumentException("No locations available")
            }
            // Country codes are lowercased with Locale.US, so "US" and "us" both match; without a
            // match, the first location is used.
            return locations.find { serverLocation -> serverLocation.countryCode.lowercase(Locale.US) == "us" }
                    ?: locations.first()
        }
    }

}
