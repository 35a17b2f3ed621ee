/*
 * Adds vertical list dividers as DividerItemDecoration does, but gives group-divider rows no
 * offset. For each child, getItemOffsets finds its view holder. A GroupDividerViewHolder returns
 * early with outRect unchanged, and every other row gets the parent class's spacing.
 */
package com.anchorfree.hssbusiness.locations.adapter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class LocationItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    @Override
    public void getItemOffsets(@org.jetbrains.annotations.NotNull
                               android.graphics.Rect outRect,
                               @org.jetbrains.annotations.NotNull
                               android.view.View view,
                               @org.jetbrains.annotations.NotNull
                               androidx.recyclerview.widget.RecyclerView parent,
                               @org.jetbrains.annotations.NotNull
                               androidx.recyclerview.widget.RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Group dividers get no divider spacing.
        if (parent.findContainingViewHolder(view) instanceof GroupDividerViewHolder) {
            // RecyclerView zeroes outRect before calling this, so returning here leaves the row
            // with no offset at all.
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }


    public LocationItemDecoration(@org.jetbrains.annotations.NotNull
                                  Context ctx) {
        // With VERTICAL, the parent class reserves space below each row equal to the height of its
        // divider drawable.
        super(ctx, VERTICAL);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }
}
