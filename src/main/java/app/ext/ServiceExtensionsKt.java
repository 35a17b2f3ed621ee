/*
 * Delegates to ServiceCompat.stopForeground so the int flags also work on API levels whose Service
 * only accepts a boolean.
 */
package app.ext;

import android.app.Service;

import androidx.core.app.ServiceCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceExtensionsKt {
    public static final void stopForegroundCompat(Service service, int flags) {
        Intrinsics.checkParameterIsNotNull(service, "$this$stopForegroundCompat");
        ServiceCompat.stopForeground(service, flags);
    }
}
