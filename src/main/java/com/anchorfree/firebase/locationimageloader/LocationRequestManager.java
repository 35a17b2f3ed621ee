package com.anchorfree.firebase.locationimageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class LocationRequestManager extends RequestManager {
    public LocationRequestManager(Glide glide,
                                  Lifecycle lifecycle,
                                  RequestManagerTreeNode treeNode,
                                  Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Plain request options are wrapped so that they always are LocationRequestOptions.
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        super.setRequestOptions(requestOptions instanceof LocationRequestOptions
                ? requestOptions
                : new LocationRequestOptions().apply(requestOptions));
    }

    /**
     * Builders come from here as LocationRequestBuilder; the casts in asBitmap, asDrawable and loadDrawable hold
     * only if the superclass builds them through this method.
     */
    @Override
    public <ResourceType> LocationRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        return new LocationRequestBuilder<>(
                glide,
                this,
                resourceType,
                context);
    }

    @Override
    public LocationRequestBuilder<Bitmap> asBitmap() {
        return (LocationRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public LocationRequestBuilder<Drawable> asDrawable() {
        return (LocationRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Named entry point over super.load(model), with the result cast to a Drawable builder.
     */
    public LocationRequestBuilder<Drawable> loadDrawable(Object model) {
        return (LocationRequestBuilder<Drawable>) super.load(model);
    }
}
