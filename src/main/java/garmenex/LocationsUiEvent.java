/*
 * Closed set of UI events for the locations screen, each nested type calling the marker
 * constructor with null. LocationChangedUiEvent carries the chosen location, LoadLocationsUiEvent
 * is a field-less singleton requesting a reload, and SearchLocationUiEvent carries a query plus
 * whether it should be tracked. Only the search event overrides the tracking hook; the others use
 * the BaseUiEvent default.
 */
package garmenex;

import architecture.flow.BaseUiEvent;
import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.ucrtracking.events.EventFactory;
import com.anchorfree.ucrtracking.events.UcrEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationsUiEvent implements BaseUiEvent {

    public static final class LocationChangedUiEvent extends LocationsUiEvent {
        private final ServerLocation location;

        public LocationChangedUiEvent(final ServerLocation location) {
            // The location must be non-null or the constructor throws.
            super(null);
            Intrinsics.checkParameterIsNotNull(location, "location");
            this.location = location;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationsUiEvent.LocationChangedUiEvent)) {
                return false;
            }
            // Equality and hashCode depend only on the location.
            if (!Intrinsics.areEqual(this.location, ((LocationsUiEvent.LocationChangedUiEvent) obj).location)) {
                return false;
            }
            return true;
        }

        public final ServerLocation getLocation() {
            return this.location;
        }

        @Override
        public int hashCode() {
            final ServerLocation location;
            if ((location = this.location) != null) {
                return location.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "LocationChangedUiEvent(location=" + this.location + ")";
        }
    }

    public static final class LoadLocationsUiEvent extends LocationsUiEvent {
        /**
         * Single shared instance, also emitted by the presenter through startWith; equals is not
         * overridden, so identity comparison applies.
         */
        public static final LocationsUiEvent.LoadLocationsUiEvent INSTANCE;

        static {
            INSTANCE = new LocationsUiEvent.LoadLocationsUiEvent();
        }

        private LoadLocationsUiEvent() {
            super(null);
        }
    }

    public static final class SearchLocationUiEvent extends LocationsUiEvent {
        private boolean isTrackable;
        /**
         * The query is not null-checked; equals, hashCode and toString all handle a null query.
         */
        private String query;

        public SearchLocationUiEvent(String query, boolean isTrackable) {
            super(null);
            this.query = query;
            this.isTrackable = isTrackable;
        }

        @Override
        public UcrEvent asTrackableEvent() {
            // Only trackable searches yield a click event carrying the query; otherwise null is
            // returned.
            if (this.isTrackable) {
                return EventFactory.createClickEvent$default("bar_vl_search", "btn_search", this.query, null, null, null, 56, null);
            } else {
                return null;
            }
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationsUiEvent.SearchLocationUiEvent)) {
                return false;
            }
            LocationsUiEvent.SearchLocationUiEvent other = (LocationsUiEvent.SearchLocationUiEvent) obj;
            if (!Intrinsics.areEqual(this.query, other.query)) {
                return false;
            }
            if (this.isTrackable != other.isTrackable) {
                return false;
            }
            return true;
        }

        public final String getQuery() {
            return this.query;
        }

        @Override
        public int hashCode() {
            int result = 0;
            String s;
            if ((s = this.query) != null) {
                result = s.hashCode();
            }
            // Example: query "a" (hash 97) with isTrackable true gives 97*31+1 = 3008; a null
            // query that is not trackable gives 0.
            return result * 31 + (this.isTrackable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "SearchLocationUiEvent(query=" + this.query + ", isTrackable=" + this.isTrackable + ")";
        }
    }

    private LocationsUiEvent() {
    }

    public LocationsUiEvent(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public UcrEvent asTrackableEvent() {
        // Delegates to the interface's default implementation, which the load and location-change
        // events inherit.
        return BaseUiEvent.DefaultImpls.asTrackableEvent(this);
    }
}
