package architecture.repositories;

import com.anchorfree.architecture.data.LocationEntry;

import f.b.t;

import java.util.List;

public abstract interface ServerLocationsSource {

    /**
     * Returns the location entry list wrapped in the type t.
     */
    public abstract t<List<LocationEntry>> getLocations();
}
