package com.anchorfree.hssbusiness.login.holder

import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import app.settings.SettingsVpnState
import com.anchorfree.wifisecuritybusiness.R

/** One row of a settings list: the layout it shows and how it fills it. */
interface AdapterItem {
    val layoutId: Int

    fun bind(holder: ContainerViewHolder)
}

/** A row with a title and an optional description that runs onClick when tapped. */
class SettingsItem(
    private val title: String,
    private val description: String,
    private val onClick: () -> Unit
) : AdapterItem {
    override val layoutId: Int get() = R.layout.item_settings

    override fun bind(holder: ContainerViewHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.itemTitle)!!.text = title
        view.findViewById<TextView>(R.id.itemDescription)!!.apply {
            text = description
            isVisible = description.isNotEmpty()
        }
        view.setOnClickListener { onClick() }
    }
}

/** A row with a switch showing a stored toggle; a change goes to listener with the new value. */
class SettingsSwitchItem(
    private val state: SettingsVpnState,
    private val listener: (SettingsVpnState) -> Unit
) : AdapterItem {
    override val layoutId: Int get() = R.layout.item_settings_switch

    override fun bind(holder: ContainerViewHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.itemTitleSwitch)!!.text = when (state.name) {
            "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.turn_off_while_sleep" ->
                view.context.getString(R.string.screen_settings_turn_off_while_sleep)
            "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.start_on_boot" ->
                view.context.getString(R.string.screen_settings_start_on_boot)
            "com.anchorfree.notifications.NotificationProvider.show_low_risk_notification" ->
                view.context.getString(R.string.screen_settings_low_risk_notifications)
            "com.anchorfree.notifications.NotificationProvider.show_notifications" ->
                view.context.getString(R.string.screen_settings_notifications)
            else -> state.name
        }
        val switch = view.findViewById<CompoundButton>(R.id.itemSwitch)!!
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = state.isEnabled
        switch.setOnCheckedChangeListener { _, checked ->
            state.isEnabled = checked
            listener(state)
        }
    }
}
