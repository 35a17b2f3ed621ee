package architecture.repositories;

import io.reactivex.Observable;

/**
 * Whether the device has a connected network, now and on every change.
 */
public interface OnlineRepository {

    Observable<Boolean> isOnlineStream();
}
