/*
 * Writes each list of server locations it receives to the debug log with a fixed prefix. The
 * untyped Consumer accept casts its argument to List and passes it to the typed overload.
 */
package localized.locations;

import app.logging.Logger;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LocationsLogger<T> implements Consumer {
    public static final LocationsLogger INSTANCE = new LocationsLogger<>();

    @Override
    public void accept(Object o) {
        accept((List) o);
    }

    public final void accept(List<ServerLocation> list) {
        StringBuilder message = new StringBuilder();
        message.append("received locations: ");
        message.append(list);
        Logger.debug(message.toString());
    }
}
