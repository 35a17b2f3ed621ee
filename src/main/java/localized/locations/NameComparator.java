/*
 * Orders server locations by title using Kotlin's compareValues, which puts a null title before
 * any non-null one.
 */
package localized.locations;

import com.anchorfree.architecture.data.ServerLocation;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((ServerLocation) t1).getTitle(), ((ServerLocation) t2).getTitle());
    }
}
