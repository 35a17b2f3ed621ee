/*
 * Stand-in for Crashlytics (crash reporting, not served here): the one member that the project
 * calls. A reported exception is written to the device log instead of being sent anywhere.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal exception", throwable);
    }
}
