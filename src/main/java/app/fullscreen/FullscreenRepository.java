/*
 * Contract for changing fullscreen mode through a Completable and observing the mode as a Boolean
 * stream.
 */
package app.fullscreen;

import io.reactivex.Observable;

public interface FullscreenRepository {

    io.reactivex.Completable setFullscreenModeEnabled(boolean isFullscreen);

    Observable<Boolean> isFullscreenModeEnabledStream();
}
