/*
 * Holds the chosen server location, readable at once or as a stream, and settable through a
 * Completable.
 */
package architecture.repositories;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;

public abstract interface SelectedLocationRepository {

    public abstract Observable<ServerLocation> selectedLocationStream();

    public abstract ServerLocation getSelectedLocation();

    public abstract Completable setSelectedLocation(ServerLocation location);
}
