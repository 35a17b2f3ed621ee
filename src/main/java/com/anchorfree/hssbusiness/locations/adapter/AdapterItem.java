package com.anchorfree.hssbusiness.locations.adapter;

import architecture.images.LocationImageLoader;

import com.anchorfree.architecture.data.ServerLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \u00072\u00020\u0001:\u0003\u0007\b\tB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u0082\u0001\u0002\n\u000b\u00a8\u0006\f"}, d2 = {"Lcom/anchorfree/hssbusiness/screens/locations/adapter/AdapterItem;", "", "viewType", "", "(I)V", "getViewType", "()I", "Companion", "GroupDivider", "LocationItem", "Lcom/anchorfree/hssbusiness/screens/locations/adapter/AdapterItem$LocationItem;", "Lcom/anchorfree/hssbusiness/screens/locations/adapter/AdapterItem$GroupDivider;", "hssbusiness_release"}, k = 1, mv = {1, 1, 15})
public abstract class AdapterItem {
    private final int viewType;

    static {
        new Companion(null);
    }

    private AdapterItem(int viewType) {
        this.viewType = viewType;
    }

    public AdapterItem(int viewType, DefaultConstructorMarker marker) {
        this(viewType);
    }

    public final int getViewType() {
        return viewType;
    }

    public static final class GroupDivider extends com.anchorfree.hssbusiness.locations.adapter.AdapterItem {
        private final java.lang.String title;

        @org.jetbrains.annotations.NotNull
        public final java.lang.String getTitle() {
            return title;
        }

        public GroupDivider(@org.jetbrains.annotations.NotNull
                            java.lang.String title) {
            super(1, null);
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.title = title;
        }

        @Override
        public java.lang.String toString() {
            return "GroupDivider(title=" + title + ")";
        }

        @Override
        public int hashCode() {
            return title != null ? title.hashCode() : 0;
        }

        @Override
        public boolean equals(@org.jetbrains.annotations.Nullable
                              java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof GroupDivider) {
                GroupDivider other = (GroupDivider) obj;
                return Intrinsics.areEqual(title, other.title);
            }
            return false;
        }
    }

    public static final class LocationItem extends com.anchorfree.hssbusiness.locations.adapter.AdapterItem {
        @Override
        public java.lang.String toString() {
            return "LocationItem(location=" + location + ", selected=" + selected + ", locationImageLoader="
                    + locationImageLoader + ", onClick=" + onClick + ")";
        }

        private final com.anchorfree.architecture.data.ServerLocation location;

        public final com.anchorfree.architecture.data.ServerLocation getLocation() {
            return location;
        }

        private boolean selected;

        public final boolean getSelected() {
            return selected;
        }

        private final LocationImageLoader locationImageLoader;

        public final LocationImageLoader getLocationImageLoader() {
            return locationImageLoader;
        }

        private final Function1<ServerLocation, Unit> onClick;

        public final Function1<ServerLocation, Unit> getOnClick() {
            return onClick;
        }

        @SuppressWarnings("unchecked")
        public LocationItem(@org.jetbrains.annotations.NotNull
                            com.anchorfree.architecture.data.ServerLocation location,
                            boolean selected,
                            @org.jetbrains.annotations.NotNull
                            LocationImageLoader locationImageLoader,
                            @org.jetbrains.annotations.NotNull
                            Function1<? super ServerLocation, Unit> onClick) {
            super(0, null);
            Intrinsics.checkParameterIsNotNull(location, "location");
            Intrinsics.checkParameterIsNotNull(locationImageLoader, "locationImageLoader");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            this.location = location;
            this.selected = selected;
            this.locationImageLoader = locationImageLoader;
            this.onClick = (Function1<ServerLocation, Unit>) onClick;
        }

        @Override
        public int hashCode() {
            int result = (location != null ? location.hashCode() : 0) * 31;
            result = (result + (selected ? 1 : 0)) * 31;
            result = (result + (locationImageLoader != null ? locationImageLoader.hashCode() : 0)) * 31;
            return result + (onClick != null ? onClick.hashCode() : 0);
        }

        @Override
        public boolean equals(@org.jetbrains.annotations.Nullable
                              java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof LocationItem) {
                LocationItem other = (LocationItem) obj;
                if (Intrinsics.areEqual(location, other.location) && selected == other.selected
                        && Intrinsics.areEqual(locationImageLoader, other.locationImageLoader)
                        && Intrinsics.areEqual(onClick, other.onClick)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(@org.jetbrains.annotations.NotNull
                         kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
