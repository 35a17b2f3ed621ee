/*
 * Orders country locations by the country name of each entry's default location. Kotlin's
 * compareValues sorts a null name before any non-null name.
 */
package app.fenvimex;

import com.anchorfree.architecture.data.CountryServerLocation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator implements Comparator<CountryServerLocation> {
    @Override
    public int compare(CountryServerLocation o1, CountryServerLocation o2) {
        return ComparisonsKt.compareValues(o1.getDefaultLocation().getCountryName(),
                o2.getDefaultLocation().getCountryName());
    }
}
