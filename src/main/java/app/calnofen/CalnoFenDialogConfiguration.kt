package app.calnofen

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import java.util.function.Function

/**
 * Texts of the "VPN always-on" dialog, when to show it and what its OK button does (by default it
 * opens the system VPN settings, where always-on is switched on).
 */
class CalnoFenDialogConfiguration(
    val title: Int = StringResources.vpn_always_on_default_title,
    val description: Int = StringResources.vpn_always_on_default_description,
    val okButton: Int = StringResources.vpn_always_on_default_ok_btn,
    val cancelButton: Int = StringResources.vpn_always_on_default_cancel_btn,
    val showCondition: Function<Activity, Boolean> = Function { true },
    val onOkAction: Function<Activity, Unit> = Function { it.startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) }
)
