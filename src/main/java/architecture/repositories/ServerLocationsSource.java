package architecture.repositories;

import com.anchorfree.architecture.data.CountryServerLocation;

import io.reactivex.Single;

import java.util.List;

public abstract interface ServerLocationsSource {

    /**
     * Returns the location entry list wrapped in the type Single.
     */
    public abstract Single<List<CountryServerLocation>> getLocations();
}
