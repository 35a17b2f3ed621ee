package com.anchorfree.firebase.locationimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.m_2;

public class LocationRequestManager extends m_2 {
    public LocationRequestManager(c.c.a.e_2 glide,
                                  c.c.a.q.h_2 lifecycle,
                                  c.c.a.q.m_2 treeNode,
                                  Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Plain request options are wrapped so that they always are LocationRequestOptions.
    @Override
    protected void a(c.c.a.t.f_2 requestOptions) {
        super.a(requestOptions instanceof LocationRequestOptions
                ? requestOptions
                : new LocationRequestOptions().a(requestOptions));
    }

    /**
     * Builders come from here as LocationRequestBuilder; the casts in e, f and loadDrawable hold
     * only if the superclass builds them through this method.
     */
    @Override
    public <ResourceType> LocationRequestBuilder<ResourceType> a(Class<ResourceType> resourceType) {
        return new LocationRequestBuilder<>(
                c_4,
                this,
                resourceType,
                d);
    }

    @Override
    public LocationRequestBuilder<Bitmap> e() {
        return (LocationRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public LocationRequestBuilder<Drawable> f() {
        return (LocationRequestBuilder<Drawable>) super.f();
    }

    /**
     * Named entry point over super.a(model), with the result cast to a Drawable builder.
     */
    public LocationRequestBuilder<Drawable> loadDrawable(Object model) {
        return (LocationRequestBuilder<Drawable>) super.a(model);
    }
}
