/*
 * Turns a country code into a country name in the device's primary display language. On API levels
 * below 24, it falls back to the upper-cased code when no name is found.
 */
package app.ext;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesExtensionsKt {
    public static final String localizedCountryName(Resources resources, String currentLocation) {
        Intrinsics.checkParameterIsNotNull(resources, "$this$localizedCountryName");
        Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
        // A locale with an empty language and the given code as its region exists only so the
        // display name of that country can be asked for.
        Locale locale = new Locale("", currentLocation);
        int sdkVersion = Build.VERSION.SDK_INT;
        Configuration configuration = resources.getConfiguration();
        // From API 24 the first entry of the configuration's locale list is used, and the name is
        // returned without the empty-name fallback below.
        if (sdkVersion >= 24) {
            Intrinsics.checkExpressionValueIsNotNull(configuration, "configuration");
            String displayCountry = locale.getDisplayCountry(configuration.getLocales().get(0));
            Intrinsics.checkExpressionValueIsNotNull(displayCountry, "getDisplayCountry(configuration.locales[0])");
            return displayCountry;
        }
        String displayCountry = locale.getDisplayCountry(configuration.locale);
        // On older levels an empty name turns, for example, "de" into "DE", upper-cased with
        // Locale.ROOT so the device language can't change the letters.
        if (displayCountry == null || displayCountry.length() == 0) {
            Locale rootLocale = Locale.ROOT;
            Intrinsics.checkExpressionValueIsNotNull(rootLocale, "Locale.ROOT");
            displayCountry = currentLocation.toUpperCase(rootLocale);
            Intrinsics.checkExpressionValueIsNotNull(displayCountry, "(this as java.lang.String).toUpperCase(locale)");
        }
        return displayCountry;
    }
}
