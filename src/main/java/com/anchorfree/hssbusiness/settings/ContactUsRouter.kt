package com.anchorfree.hssbusiness.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.anchorfree.firebase.FirebaseLoginInteractor
import com.anchorfree.kraken.client.ClientApi

/**
 * Opens the user's email app with a new message to the support addresses. The graph builds it
 * from the sign-in services; the message needs only the addresses.
 */
@Suppress("UNUSED_PARAMETER")
class ContactUsRouter(clientApi: ClientApi, firebaseLoginInteractor: FirebaseLoginInteractor) {
    fun open(activity: Activity, emails: List<String>) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, emails.toTypedArray())
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
