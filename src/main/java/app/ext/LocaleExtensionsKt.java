/*
 * Wraps ConfigurationCompat.getLocales so callers get a LocaleListCompat on every API level;
 * getUserCountryFromLocale reads its first entry. The non-null check throws if the library returns
 * null.
 */
package app.ext;

import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleExtensionsKt {
    public static final LocaleListCompat getLocalesCompat(Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "$this$getLocalesCompat");
        LocaleListCompat locales = ConfigurationCompat.getLocales(configuration);
        Intrinsics.checkExpressionValueIsNotNull(locales, "ConfigurationCompat.getLocales(this)");
        return locales;
    }
}
