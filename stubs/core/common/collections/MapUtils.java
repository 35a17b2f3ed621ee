/*
 * Stand-in for the maker's common collections helper (not served anywhere): only the member
 * that the project calls.
 */
package core.common.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    /** A copy of the map with every non-null value in its text form. */
    public static Map<String, Object> convert(Map<String, ?> map) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return result;
    }
}
