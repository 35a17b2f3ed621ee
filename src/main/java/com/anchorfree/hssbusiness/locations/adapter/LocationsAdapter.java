/*
 * Turns a list of server locations into RecyclerView rows, marks the row that matches the current
 * location, and inserts one divider before the first virtual location. setLocations rebuilds the
 * whole item list and refreshes every row. The divider's title is read from the RecyclerView's
 * context on attach, and each location row gets the shared image loader and click callback.
 */
package com.anchorfree.hssbusiness.locations.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import architecture.images.LocationImageLoader;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.wifisecuritybusiness.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The locations list: one row per location with the selected one marked; the private locations
 * follow the countries under a divider.
 */
public final class LocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LocationImageLoader locationImageLoader;
    private final Function1<? super ServerLocation, Unit> onClick;
    private final List<AdapterItem> items = new ArrayList<>();
    private String dividerTitle = "";

    public LocationsAdapter(LocationImageLoader locationImageLoader, Function1<? super ServerLocation, Unit> onClick) {
        this.locationImageLoader = locationImageLoader;
        this.onClick = onClick;
    }

    public final void setLocations(List<ServerLocation> locations, ServerLocation currentLocation) {
        items.clear();
        // Input order is kept and only one divider is added. For example, [A, B, V1, V2] with V1
        // and V2 virtual gives A, B, divider, V1, V2, and a list with no virtual location gets no
        // divider.
        boolean divided = false;
        // The current location is stripped once, outside the loop, and compared with each stripped
        // row.
        ServerLocation current = withoutTitle(currentLocation);
        for (ServerLocation location : locations) {
            if (location.isVirtual() && !divided) {
                items.add(new AdapterItem.GroupDivider(dividerTitle));
                divided = true;
            }
            // equals on the copies ignores titles, so a row matches on all its other fields, and
            // any duplicate rows would all be marked.
            boolean selected = withoutTitle(location).equals(current);
            items.add(new AdapterItem.LocationItem(location, selected, locationImageLoader, onClick));
        }
        // The list is replaced rather than diffed, so every row is redrawn.
        notifyDataSetChanged();
    }

    // The list shows localized titles, the stored location may hold another.
    private static ServerLocation withoutTitle(ServerLocation location) {
        return location.copy("", location.getCountryCode(), location.getLocationCode(), location.getCity(), location.getCarrier(), location.isPrivate());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        dividerTitle = recyclerView.getContext().getString(R.string.screen_locations_private_locations);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 1 inflates the divider layout; every other type gets a location row.
        if (viewType == 1) {
            return new GroupDividerViewHolder(inflater.inflate(R.layout.item_location_divider, parent, false));
        }
        View view = inflater.inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterItem item = items.get(position);
        // The cast follows the holder's class, so each item must carry the view type that produced
        // its holder.
        if (holder instanceof GroupDividerViewHolder) {
            ((GroupDividerViewHolder) holder).bind((AdapterItem.GroupDivider) item);
        } else {
            ((LocationViewHolder) holder).bind((AdapterItem.LocationItem) item);
        }
    }
}
