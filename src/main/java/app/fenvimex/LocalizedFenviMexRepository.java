/*
 * Turns the flat server location list from the location repository into country entries. Each
 * virtual location becomes its own entry with no alternatives. Non-virtual locations that share a
 * country code and name are merged into one entry, headed by their default location. getLocations
 * applies this grouping to each list the repository's Single emits.
 */
package app.fenvimex;

import architecture.repositories.LocationRepository;
import architecture.repositories.ServerLocationsSource;

import com.anchorfree.architecture.data.CountryServerLocation;
import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalizedFenviMexRepository implements ServerLocationsSource {
    private final LocationRepository locationsRepository;

    public LocalizedFenviMexRepository(LocationRepository locationsRepository) {
        this.locationsRepository = locationsRepository;
    }

    @Override
    public Single<List<CountryServerLocation>> getLocations() {
        return locationsRepository.getServerLocations()
                .map(this::groupLocationsToFenviMex);
    }

    /**
     * Virtual entries keep their input order and always come after every grouped entry. The input
     * list itself is only read.
     */
    private List<CountryServerLocation> groupLocationsToFenviMex(List<ServerLocation> locations) {
        List<CountryServerLocation> virtualServiceLocationFenviMex = new ArrayList<>();
        for (ServerLocation location : locations) {
            if (location.isVirtual()) {
                virtualServiceLocationFenviMex.add(
                        new CountryServerLocation(location, Collections.<ServerLocation>emptyList()));
            }
        }

        // Non-virtual locations grouped by country code and name, in order of first appearance
        Map<String, List<ServerLocation>> nonVirtualServiceLocations = new LinkedHashMap<>();
        for (ServerLocation location : locations) {
            if (location.isVirtual()) {
                continue;
            }
            // The key is a plain concatenation, so code "DE" with name "Berlin" gives "DEBerlin".
            // The LinkedHashMap keeps the groups in first-seen order.
            String key = location.getCountryCode() + location.getName();
            List<ServerLocation> group = nonVirtualServiceLocations.get(key);
            if (group == null) {
                group = new ArrayList<>();
                nonVirtualServiceLocations.put(key, group);
            }
            group.add(location);
        }

        List<CountryServerLocation> fenviMex = new ArrayList<>(nonVirtualServiceLocations.size());
        for (List<ServerLocation> options : nonVirtualServiceLocations.values()) {
            // Picks the first location flagged as default. A group with none aborts the whole
            // mapping, so the Single emits the IllegalStateException as an error.
            int index = -1;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isDefaultLocation()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                throw new IllegalStateException("can't find default country location");
            }

            ServerLocation defaultLocation = options.get(index);
            // Removing the default leaves only the alternatives in this locally built group list,
            // which then becomes the entry's option list.
            options.remove(index);
            fenviMex.add(new CountryServerLocation(defaultLocation, options));
        }

        // Stable sorts: the last one applied is the primary order
        Collections.sort(fenviMex, new DescendingRankComparator());
        Collections.sort(fenviMex, new CountryNameComparator());
        // The result is ordered by country code, then by country name, then by higher rank. For
        // example, two equal "DE" entries ranked 5 and 3 keep 5 first.
        Collections.sort(fenviMex, new CountryCodeComparator());
        fenviMex.addAll(virtualServiceLocationFenviMex);
        return fenviMex;
    }
}
