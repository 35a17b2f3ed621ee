/*
 * Shows one switch per NetworkState given to setStates and reports each user toggle through
 * onToggle as a new NetworkState with the same name and the new checked value. The list itself is
 * only replaced through setStates; a toggle does not change it, so the shown rows change only when
 * the owner sends fresh states.
 */
package com.anchorfree.hssbusiness.screens.networks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.anchorfree.vpnautoconnect.presenter.NetworkState
import com.anchorfree.wifisecuritybusiness.R

/**
 * One switch per network type, labelled from the setting's name; a toggle hands the new state on.
 */
class NetworksAdapter(
    private val onToggle: (NetworkState) -> Unit
) : RecyclerView.Adapter<NetworksAdapter.SwitchHolder>() {

    private var states: List<NetworkState> = emptyList()

    /**
     * Replaces the whole list and redraws every row; no diff is computed.
     */
    fun setStates(states: List<NetworkState>) {
        this.states = states
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = states.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchHolder =
        SwitchHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_network, parent, false) as SwitchCompat
        )

    override fun onBindViewHolder(holder: SwitchHolder, position: Int) {
        val state = states[position]
        // Cleared first, so setting the stored state is not taken for a toggle.
        holder.toggle.setOnCheckedChangeListener(null)
        // The label key is the part of the name after its last dot, so a name such as
        // "a.b.turn_on_if_mobile_network" looks up "turn_on_if_mobile_network"; getValue throws
        // NoSuchElementException for any key that LABELS lacks.
        holder.toggle.setText(LABELS.getValue(state.name.substringAfterLast('.')))
        holder.toggle.isChecked = state.state
        // The listener captures the name of the row bound here, so a recycled holder reports for
        // the row it was last bound to.
        holder.toggle.setOnCheckedChangeListener { _, checked ->
            onToggle(NetworkState(state.name, checked))
        }
    }

    class SwitchHolder(val toggle: SwitchCompat) : RecyclerView.ViewHolder(toggle)

    private companion object {
        val LABELS = mapOf(
            "turn_on_if_unsecured_wifi" to R.string.screen_networks_unsecured_wifi,
            "turn_on_if_secured_wifi" to R.string.screen_networks_secured_wifi,
            "turn_on_if_mobile_network" to R.string.screen_networks_mobile_network
        )
    }
}
