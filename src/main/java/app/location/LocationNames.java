/*
 * Turns location codes into readable names: encode looks up a city's text through the mapper, and
 * decode asks the JDK locale data for a country's name in the default locale.
 */
package app.location;

import android.content.res.Resources;

import app.text.StringCodec;
import app.text.TextMapper;
import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocationNames implements StringCodec {
    private final TextMapper resourceFactory;

    public LocationNames(TextMapper resourceFactory) {
        Intrinsics.checkParameterIsNotNull(resourceFactory, "resourceFactory");
        this.resourceFactory = resourceFactory;
    }

    @Override
    public String encode(String locationCode) {
        Intrinsics.checkParameterIsNotNull(locationCode, "locationCode");
        try {
            // The key is the code with a "city_" prefix, so "nyc" is looked up as "city_nyc" and
            // the mapped text replaces the argument.
            locationCode = this.resourceFactory.map("city_" + locationCode).toString();
        } catch (Resources.NotFoundException e) {
            Logger.error("city mapping for " + locationCode + " not found");
        }
        return locationCode;
    }

    @Override
    public String decode(String countryCode) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        // The empty language leaves a locale that carries just the country, used only for its
        // display name.
        String displayCountry = new Locale("", countryCode).getDisplayCountry(Locale.getDefault());
        Intrinsics.checkExpressionValueIsNotNull(displayCountry, "Locale(\"\", countryCode).…ntry(Locale.getDefault())");
        return displayCountry;
    }
}
