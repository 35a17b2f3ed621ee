package com.anchorfree.hssbusiness.login.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import h.f0.d.j_2;

import i.a.a.a_2;

/**
 * b() returns the same view this holder was constructed with.
 */
public class ContainerViewHolder extends RecyclerView.ViewHolder implements a_2 {

    private final View containerView;

    public ContainerViewHolder(View containerView) {
        super(containerView);
        j_2.b(containerView, "containerView");
        this.containerView = containerView;
    }

    @Override
    public View b() {
        return containerView;
    }
}
