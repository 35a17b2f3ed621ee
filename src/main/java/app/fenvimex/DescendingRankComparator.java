/*
 * Orders country locations by rank, highest first.
 */
package app.fenvimex;

import com.anchorfree.architecture.data.CountryServerLocation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingRankComparator implements Comparator<CountryServerLocation> {
    @Override
    public int compare(CountryServerLocation o1, CountryServerLocation o2) {
        // The arguments are swapped to reverse natural order, so rank 5 sorts before rank 3.
        return ComparisonsKt.compareValues(o2.getRank(), o1.getRank());
    }
}
