/*
 * Turns a stream of query strings into a stream of matching location lists.
 */
package architecture.repositories;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Observable;

import java.util.List;

public abstract interface ServerLocationFilter {

    public abstract Observable<List<ServerLocation>> filterLocations(Observable<String> query);
}
