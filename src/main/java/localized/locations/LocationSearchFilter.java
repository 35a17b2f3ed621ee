/*
 * Keeps the server locations whose title contains a match for a pattern built from the search
 * string. It works as an RxJava BiFunction that takes the search string first and the location
 * list second, and it returns them in their input order.
 */
package localized.locations;

import app.ext.PatternFactoryKt;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.functions.BiFunction;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

final class LocationSearchFilter<T1, T2, R> implements BiFunction {
    public static final LocationSearchFilter INSTANCE = new LocationSearchFilter<>();

    // An empty search string matches no location.
    public final List<ServerLocation> apply(String searchString, List<ServerLocation> locations) {
        Pattern pattern = PatternFactoryKt.toFragmentedSearchPattern(searchString);
        List list;
        if (searchString.length() > 0) {
            list = new ArrayList<>();
            Iterator<ServerLocation> iterator = locations.iterator();
            while (iterator.hasNext()) {
                ServerLocation location = iterator.next();
                String title = location.getTitle();
                // Each location gets a new Regex that wraps the same pattern. containsMatchIn
                // accepts a match anywhere in the title, not only one spanning the whole title.
                if (new Regex(pattern).containsMatchIn(title)) {
                    list.add(location);
                }
            }
        } else {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    @Override
    public Object apply(Object o, Object o1) {
        // Passes the untyped BiFunction call to the typed overload. A first argument that is not a
        // String, or a second that is not a List, fails with ClassCastException.
        return apply((String) o, (List) o1);
    }
}
