/*
 * Wraps an inflated view as a RecyclerView row holder and hands the same view back as the layout
 * container used for view lookups.
 */
package com.anchorfree.hssbusiness.login.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.extensions.LayoutContainer;

/**
 * getContainerView() returns the same view this holder was constructed with.
 */
public class ContainerViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    private final View containerView;

    public ContainerViewHolder(View containerView) {
        super(containerView);
        // The null check runs only after super() has already received the view, so the superclass
        // constructor sees a null argument first.
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        this.containerView = containerView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }
}
