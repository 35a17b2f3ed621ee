/*
 * Shows a list of AdapterItem rows, letting each item pick its layout and fill its own views;
 * setItems replaces the list and refreshes all rows.
 */
package com.anchorfree.hssbusiness.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anchorfree.hssbusiness.login.holder.AdapterItem
import com.anchorfree.hssbusiness.login.holder.ContainerViewHolder

/** Shows the rows of the settings screen, each in the layout the row names. */
class SettingsAdapter : RecyclerView.Adapter<ContainerViewHolder>() {
    private var items: List<AdapterItem> = emptyList()

    fun setItems(items: List<AdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate viewType
     * directly and holders are reused only between items with the same layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder =
        ContainerViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        items[position].bind(holder)
    }
}
