package com.anchorfree.hssbusiness.locations.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ext.ResourcesExtensionsKt;
import app.ext.ViewClickExtensionsKt;
import app.resource.ids.ViewIds;

import com.anchorfree.wifisecuritybusiness.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u000e\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bR\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\f"}, d2 = {"Lcom/anchorfree/hssbusiness/screens/locations/adapter/LocationVH;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Lkotlinx/android/extensions/LayoutContainer;", "containerView", "Landroid/view/View;", "(Landroid/view/View;)V", "getContainerView", "()Landroid/view/View;", "bind", "", "item", "Lcom/anchorfree/hssbusiness/screens/locations/adapter/AdapterItem$LocationItem;", "hssbusiness_release"}, k = 1, mv = {1, 1, 15})
public final class LocationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements LayoutContainer {
    private final android.view.View containerView;

    @Override
    @org.jetbrains.annotations.NotNull
    public final android.view.View getContainerView() {
        return containerView;
    }

    public LocationViewHolder(@org.jetbrains.annotations.NotNull
                              android.view.View containerView) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        this.containerView = containerView;
    }

    public final void bind(@org.jetbrains.annotations.NotNull
                           com.anchorfree.hssbusiness.locations.adapter.AdapterItem.LocationItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        View view = getContainerView();
        TextView titleView = (TextView) view.findViewById(ViewIds.locationTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "locationTitle");
        String title;
        // An empty country code stands for the default location.
        if (Intrinsics.areEqual(item.getLocation().getCountryCode(), "")) {
            TextView defaultTitleView = (TextView) view.findViewById(ViewIds.locationTitle);
            Intrinsics.checkExpressionValueIsNotNull(defaultTitleView, "locationTitle");
            title = defaultTitleView.getResources().getString(R.string.screen_locations_default_location);
        } else if (item.getLocation().isCustom()) {
            title = item.getLocation().getTitle();
        } else {
            Resources resources = view.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            title = ResourcesExtensionsKt.localizedCountryName(resources, item.getLocation().getCountryCode());
        }
        titleView.setText(title);
        ImageView checkIcon = (ImageView) view.findViewById(ViewIds.checkIcon);
        Intrinsics.checkExpressionValueIsNotNull(checkIcon, "checkIcon");
        checkIcon.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
        ((ImageView) view.findViewById(ViewIds.locationImg)).setImageResource(R.drawable.default_country);
        if (item.getLocation().isCustom()) {
            ((ImageView) view.findViewById(ViewIds.locationImg)).setImageResource(R.drawable.ic_vpn_lock_black_24dp);
        } else {
            ImageView locationImg = (ImageView) view.findViewById(ViewIds.locationImg);
            Intrinsics.checkExpressionValueIsNotNull(locationImg, "locationImg");
            item.getLocationImageLoader().loadImage(item.getLocation(), locationImg);
        }
        // Clicking an item that is not selected yet reports its location.
        ViewClickExtensionsKt.setSmartClickListener(getContainerView(), it -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            if (!item.getSelected()) {
                item.getOnClick().invoke(item.getLocation());
            }
            return Unit.INSTANCE;
        });
    }
}
