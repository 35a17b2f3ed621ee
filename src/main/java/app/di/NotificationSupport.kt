/*
 * Helper that fetches the platform NotificationManager from a context, static for Java callers.
 */
package app.di

import android.app.NotificationManager
import android.content.Context

object NotificationSupport {

    @JvmStatic
    fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
