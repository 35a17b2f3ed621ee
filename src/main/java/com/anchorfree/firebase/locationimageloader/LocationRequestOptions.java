/*
 * Option set whose overrides narrow Glide's return types to LocationRequestOptions, so option
 * chains keep this type. LocationRequestManager wraps any plain RequestOptions by applying them
 * onto a new instance of this class. Each override here casts the superclass result, which holds
 * only while the superclass returns this object or another object of this class.
 */
package com.anchorfree.firebase.locationimageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class LocationRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public LocationRequestOptions lock() {
        // lock is the one override that drops the superclass result and returns this, so its
        // chain always continues on this same instance.
        super.lock();
        return this;
    }

    @Override
    public LocationRequestOptions dontAnimate() {
        // Turns off the transition animation when the resource is shown.
        return (LocationRequestOptions) super.dontAnimate();
    }

    @Override
    public LocationRequestOptions dontTransform() {
        // Clears any transformation set earlier, such as a crop.
        return (LocationRequestOptions) super.dontTransform();
    }

    @Override
    public LocationRequestOptions circleCrop() {
        // Crops the image, centered, into a circle.
        return (LocationRequestOptions) super.circleCrop();
    }

    @Override
    public LocationRequestOptions centerCrop() {
        // Scales the image to fill the target and crops the overflow evenly from both sides.
        return (LocationRequestOptions) super.centerCrop();
    }

    @Override
    public LocationRequestOptions sizeMultiplier(float value) {
        // Range 0 to 1 of the target size: 0.25 on a 400x400 target loads 100x100.
        return (LocationRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public LocationRequestOptions placeholder(int value) {
        return (LocationRequestOptions) super.placeholder(value);
    }

    @Override
    public LocationRequestOptions override(int width, int height) {
        return (LocationRequestOptions) super.override(width, height);
    }

    @Override
    public LocationRequestOptions priority(Priority priority) {
        return (LocationRequestOptions) super.priority(priority);
    }

    @Override
    public LocationRequestOptions apply(BaseRequestOptions<?> options) {
        // Settings from options overwrite those here; LocationRequestManager relies on this to
        // copy a plain RequestOptions into this class.
        return (LocationRequestOptions) super.apply(options);
    }

    @Override
    public LocationRequestOptions signature(Key key) {
        return (LocationRequestOptions) super.signature(key);
    }

    @Override
    public <Y> LocationRequestOptions set(Option<Y> option, Y value) {
        // The value's type must match the option's type parameter Y.
        return (LocationRequestOptions) super.set(option, value);
    }

    @Override
    public LocationRequestOptions transform(Transformation<Bitmap> transformation) {
        return (LocationRequestOptions) super.transform(transformation);
    }

    @Override
    public LocationRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of source and transformed data go to the disk cache.
        return (LocationRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public LocationRequestOptions downsample(DownsampleStrategy strategy) {
        // Decides how far the source is scaled down when decoding to fit the requested size.
        return (LocationRequestOptions) super.downsample(strategy);
    }

    @Override
    public LocationRequestOptions decode(Class<?> resourceClass) {
        return (LocationRequestOptions) super.decode(resourceClass);
    }

    @Override
    public LocationRequestOptions skipMemoryCache(boolean flag) {
        return (LocationRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public LocationRequestOptions error(int value) {
        return (LocationRequestOptions) super.error(value);
    }

    @Override
    public LocationRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (LocationRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public LocationRequestOptions fallback(int value) {
        return (LocationRequestOptions) super.fallback(value);
    }

    @Override
    public LocationRequestOptions clone() {
        // The copy is unlocked, so it can be changed even if this instance was locked.
        return (LocationRequestOptions) super.clone();
    }
}
