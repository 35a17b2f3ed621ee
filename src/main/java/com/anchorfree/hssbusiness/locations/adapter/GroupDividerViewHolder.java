/*
 * Holds one inflated row view for a group divider in the locations list and fills its title from
 * an AdapterItem.GroupDivider. The row is kept as containerView so that bind can find the title
 * TextView on each call. bind only sets that text, so reusing a holder for another divider simply
 * replaces it.
 */
package com.anchorfree.hssbusiness.locations.adapter;

import android.widget.TextView;

import app.resource.ids.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

public final class GroupDividerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements LayoutContainer {
    private final android.view.View containerView;

    @Override
    @org.jetbrains.annotations.NotNull
    public final android.view.View getContainerView() {
        return containerView;
    }

    public GroupDividerViewHolder(@org.jetbrains.annotations.NotNull
                                  android.view.View containerView) {
        super(containerView);
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        this.containerView = containerView;
    }

    public final void bind(@org.jetbrains.annotations.NotNull
                           com.anchorfree.hssbusiness.locations.adapter.AdapterItem.GroupDivider item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The lookup runs on every bind. If the layout lacks this id, findViewById gives null and
        // the check below fails.
        TextView titleView = (TextView) getContainerView().findViewById(ViewIds.locationDividerTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "containerView.locationDividerTitle");
        titleView.setText(item.getTitle());
    }
}
