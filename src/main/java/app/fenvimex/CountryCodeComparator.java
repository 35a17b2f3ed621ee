/*
 * Orders country locations by the country code of each entry's default location. Kotlin's
 * compareValues places a null code before any non-null code.
 */
package app.fenvimex;

import com.anchorfree.architecture.data.CountryServerLocation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryCodeComparator implements Comparator<CountryServerLocation> {
    @Override
    public int compare(CountryServerLocation o1, CountryServerLocation o2) {
        return ComparisonsKt.compareValues(o1.getDefaultLocation().getCountryCode(),
                o2.getDefaultLocation().getCountryCode());
    }
}
