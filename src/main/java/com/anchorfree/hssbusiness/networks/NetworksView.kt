/*
 * Shows a vertical list of network states and reports the user's changes to them as events. The
 * event stream is built with Observable.create, and it stores its emitter in a lateinit field. The
 * adapter callback later calls onNext on that field, so the observable must be subscribed before
 * any list interaction, or the field access throws UninitializedPropertyAccessException. Each new
 * UI data replaces the adapter's states.
 */
package com.anchorfree.hssbusiness.networks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import app.conductor.BaseView
import com.anchorfree.hssbusiness.screens.networks.adapter.NetworksAdapter
import com.anchorfree.vpnautoconnect.presenter.NetworkState
import com.anchorfree.vpnautoconnect.presenter.NetworksUiData
import com.anchorfree.vpnautoconnect.presenter.NetworksUiEvent
import com.anchorfree.wifisecuritybusiness.R
import io.reactivex.Emitter
import io.reactivex.Observable

class NetworksView(bundle: Bundle) : BaseView<NetworksUiEvent, NetworksUiData>(bundle) {

    /**
     * Set only inside the Observable.create block, when a subscriber attaches.
     */
    private lateinit var eventEmitter: Emitter<NetworksUiEvent>

    override val screenName: String
        get() = "scn_networks"

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_networks, container, false)
    }

    override fun createEventObservable(view: View): Observable<NetworksUiEvent> {
        // Each new subscription overwrites the field, so only the latest subscriber gets events.
        return Observable.create { emitter -> eventEmitter = emitter }
    }

    override fun postCreateView(view: View) {
        super.postCreateView(view)

        this.view!!.findViewById<RecyclerView>(ViewIds.recycler)!!.layoutManager =
            LinearLayoutManager(view.context)
        this.view!!.findViewById<RecyclerView>(ViewIds.recycler)!!
            .addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))

        // The callback wraps the NetworkState passed back by the adapter in a NetworksUiEvent and
        // emits it.
        this.view!!.findViewById<RecyclerView>(ViewIds.recycler)!!.adapter =
            NetworksAdapter(
                { state: NetworkState ->
                    eventEmitter.onNext(NetworksUiEvent(state))
                }
            )
    }

    /**
     * The base handling runs first, and then the adapter's list is replaced with the new
     * stateList.
     */
    override fun processData(view: View, newData: NetworksUiData) {
        super.processData(view, newData)
        (this.view!!.findViewById<RecyclerView>(ViewIds.recycler)!!.adapter as NetworksAdapter)
            .setStates(newData.stateList)
    }
}
