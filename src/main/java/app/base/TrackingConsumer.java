/*
 * Forwards each UI event to Ucr tracking when the event offers a trackable form; the shared
 * instance is hooked into the presenter's event stream.
 */
package app.base;

import io.reactivex.functions.Consumer;

import architecture.flow.BaseUiEvent;

import com.anchorfree.ucrtracking.Ucr;
import com.anchorfree.ucrtracking.events.UcrEvent;

final class TrackingConsumer implements Consumer {
    public static final TrackingConsumer INSTANCE = new TrackingConsumer();

    public final void trackEvent(BaseUiEvent event) {
        UcrEvent ucrEvent = event.asTrackableEvent();
        // Events whose asTrackableEvent returns null are passed over without tracking.
        if (ucrEvent != null) {
            Ucr.Companion.trackEvent(ucrEvent);
        }

    }

    @Override
    public void accept(Object o) {
        trackEvent((BaseUiEvent) o);
    }
}
