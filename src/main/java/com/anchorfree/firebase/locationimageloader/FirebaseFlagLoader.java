package com.anchorfree.firebase.locationimageloader;

import android.content.Context;
import android.widget.ImageView;

import architecture.images.LocationImageLoader;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.wifisecuritybusiness.R;

import java.util.Locale;

/**
 * Loads the flag of a location's country (drawable flag_<country code>) into the view; a country
 * without its own flag shows the plain flag placeholder.
 */
final class FirebaseFlagLoader implements LocationImageLoader {

    private final Context context;

    FirebaseFlagLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(ServerLocation location, ImageView imageView) {
        String name = "flag_" + location.getCountryCode().toLowerCase(Locale.US);
        int flag = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        GlideRequestsProvider.glideRequests(context)
                .loadDrawable(flag != 0 ? flag : R.drawable.flag_placeholder)
                .into(imageView);
    }
}
