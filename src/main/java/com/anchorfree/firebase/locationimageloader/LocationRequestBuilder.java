/*
 * Keeps Glide request chains typed as the location-specific builder, so callers can go on chaining
 * after any option call. LocationRequestManager creates these builders through its as method.
 * Every option set here is stored by the Glide superclass; this class adds no state of its own.
 */
package com.anchorfree.firebase.locationimageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose overrides narrow return types to LocationRequestBuilder, so chains started
 * from LocationRequestManager keep this type. Most overrides cast the superclass result; the model
 * and listener overloads return this after calling super instead.
 */
public class LocationRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so builders are made only inside this package, as LocationRequestManager.as
     * does.
     */
    LocationRequestBuilder(Glide glide,
                           RequestManager requestManager,
                           Class<TranscodeType> transcodeClass,
                           Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> clone() {
        // The cast holds because the superclass clone keeps the runtime class, so the copy is
        // still a LocationRequestBuilder.
        return (LocationRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public LocationRequestBuilder<TranscodeType> load(Object model) {
        // Sets the model to load, such as a URL or file; returning this rather than the superclass
        // result keeps the declared type without a cast.
        super.load(model);
        return this;
    }

    @Override
    public LocationRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Setting a listener replaces any listener added earlier on this builder.
        super.listener(requestListener);
        return this;
    }

    @Override
    public LocationRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // Values set in requestOptions overwrite the same settings already on this builder.
        return (LocationRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        // With true, the memory cache is neither read nor written for this load.
        return (LocationRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails instead of fetching when the resource is not already cached.
        return (LocationRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (LocationRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (LocationRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> error(int resourceId) {
        // Drawable shown when the load fails.
        return (LocationRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> fallback(int resourceId) {
        // Drawable shown when the model is null.
        return (LocationRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> circleCrop() {
        return (LocationRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public LocationRequestBuilder<TranscodeType> dontTransform() {
        return (LocationRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @Override
    public LocationRequestBuilder<TranscodeType> dontAnimate() {
        return (LocationRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public <Y> LocationRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Typed option for decoders and encoders; the value type must match the option's type
        // parameter.
        return (LocationRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> signature(Key key) {
        // The key joins the cache key, so changing it makes earlier cached results miss.
        return (LocationRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> placeholder(int resourceId) {
        // Drawable shown while the load runs.
        return (LocationRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> priority(Priority priority) {
        return (LocationRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (LocationRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (LocationRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        // Scales the target size, e.g. 0.5 of a 200x100 view loads 100x50; Glide rejects values
        // outside 0 to 1.
        return (LocationRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> override(int width, int height) {
        // Loads at exactly width by height pixels instead of the target view size.
        return (LocationRequestBuilder<TranscodeType>) super.override(width, height);
    }
}
