/*
 * Shows a selectable list of server locations and turns the user's taps into events for the
 * presenter. A relay carries location picks from the list adapter, and it is merged with clicks on
 * the retry button, which become a load request. Each new UI state then switches between the
 * progress bar, the error panel and the list. The location from the previous successful state is
 * kept in a field, so that a later success with a different current location closes the screen.
 */
package com.anchorfree.hssbusiness.locations

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ext.ViewClickExtensionsKt
import app.resource.ids.ViewIds
import app.animations.ButtonAnimator
import com.anchorfree.architecture.data.ServerLocation
import architecture.flow.UiState
import architecture.images.LocationImageLoader
import app.conductor.BaseView
import com.anchorfree.hssbusiness.locations.adapter.LocationItemDecoration
import com.anchorfree.hssbusiness.locations.adapter.LocationsAdapter
import com.anchorfree.wifisecuritybusiness.R
import garmenex.LocationsUiData
import garmenex.LocationsUiEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class LocationsView(bundle: Bundle) :
    BaseView<LocationsUiEvent, LocationsUiData>(bundle) {

    /**
     * Holds the current location from the last SUCCESS state. It stays null until the first
     * SUCCESS, so the first result is only recorded and never causes navigation.
     */
    private var currentLocation: ServerLocation? = null

    /**
     * Receives the location picks pushed by the adapter callback. The relay has no terminal
     * events, so it can outlive any single error.
     */
    private val eventEmitter = PublishRelay.create<LocationsUiEvent>()

    lateinit var locationImageLoader: LocationImageLoader

    /**
     * Turns each retry click, which carries only Unit, into the same shared LoadLocationsUiEvent
     * singleton. This asks the presenter to load the locations again.
     */
    private class UiEventMapper : Function<Unit, LocationsUiEvent> {
        override fun apply(it: Unit): LocationsUiEvent? {
            return LocationsUiEvent.LoadLocationsUiEvent.INSTANCE
        }

        companion object {
            val instance = UiEventMapper()
        }
    }

    override val screenName: String
        get() = "scn_vl_country_select"

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_locations, container, false)
    }

    override fun createEventObservable(view: View): Observable<LocationsUiEvent> {
        // The retry clicks are merged into the relay stream, so picks and retries reach the
        // presenter through one observable. The click source is given the computation scheduler.
        return eventEmitter
            .mergeWith(
                ViewClickExtensionsKt.smartClicks(view.findViewById<Button>(ViewIds.retry)!!, Schedulers.computation())
                    .map(UiEventMapper.instance)
            )
    }

    override fun postCreateView(view: View) {
        super.postCreateView(view)

        // The callback wraps the tapped location in a LocationChangedUiEvent, pushes it into the
        // relay and returns that event.
        view.findViewById<RecyclerView>(ViewIds.recycler)!!.adapter =
            LocationsAdapter(
                locationImageLoader,
                { location ->
                    (LocationsUiEvent.LocationChangedUiEvent(location).also { eventEmitter.accept(it) })
                }
            )

        view.findViewById<RecyclerView>(ViewIds.recycler)!!
            .addItemDecoration(LocationItemDecoration(view.context))

        // SRC_IN keeps the spinner's shape but paints it fully in the accent colour.
        view.findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!
            .indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(view.context, R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )

        view.findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener {
            router.popCurrentController()
        }
    }

    override fun processData(view: View, newData: LocationsUiData) {
        when (newData.uiState) {
            UiState.SUCCESS -> {
                // On success, the error panel and the spinner are hidden, and the adapter gets the
                // full list plus the current location, so it can mark it.
                ButtonAnimator.hide(view.findViewById<LinearLayout>(ViewIds.errorContainer)!!).start()
                view.findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!.hide()
                (view.findViewById<RecyclerView>(ViewIds.recycler)!!.adapter as LocationsAdapter)
                    .setLocations(newData.serverLocations, newData.currentLocation)

                // Leave the screen once the selected location has changed
                currentLocation?.let { current ->
                    if (current != newData.currentLocation) {
                        router.popCurrentController()
                    }
                }

                // Example: the first SUCCESS with location A only stores A. A later SUCCESS with B
                // finds A != B and pops the screen.
                currentLocation = newData.currentLocation
            }
            UiState.IN_PROGRESS -> {
                view.findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!.show()
                ButtonAnimator.hide(view.findViewById<LinearLayout>(ViewIds.errorContainer)!!).start()
            }
            UiState.ERROR -> {
                ButtonAnimator.show(view.findViewById<LinearLayout>(ViewIds.errorContainer)!!).start()
                view.findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!.hide()
            }
            // IDLE leaves every view as it is.
            UiState.IDLE -> Unit
        }
    }
}
