package com.anchorfree.firebase.locationimageloader;

import android.content.Context;
import android.graphics.Bitmap;

import c.c.a.j_2;
import c.c.a.l_2;
import c.c.a.m_2;

/**
 * Request builder whose overrides narrow return types to LocationRequestBuilder, so chains started
 * from LocationRequestManager keep this type. Most overrides cast the superclass result; the model
 * and c.c.a.t.e_2 overloads return this after calling super instead.
 */
public class LocationRequestBuilder<TranscodeType> extends l_2<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only this package can build one; LocationRequestManager creates them and
     * passes itself as the request manager.
     */
    LocationRequestBuilder(c.c.a.e_2 glide,
                           m_2 requestManager,
                           Class<TranscodeType> transcodeClass,
                           Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Narrowed so clones keep the LocationRequestBuilder type for further chaining.
     */
    @Override
    public LocationRequestBuilder<TranscodeType> clone() {
        return (LocationRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Returns this whatever super returns, so the model is set on this builder and the chain
     * continues on it.
     */
    @Override
    public LocationRequestBuilder<TranscodeType> a(Object o) {
        super.a(o);
        return this;
    }

    /**
     * Like the model overload, the super result is dropped and this is returned.
     */
    @Override
    public LocationRequestBuilder<TranscodeType> a(c.c.a.t.e_2<TranscodeType> o) {
        super.a(o);
        return this;
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(c.c.a.t.a_2<?> requestOptions) {
        return (LocationRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(boolean flag) {
        return (LocationRequestBuilder<TranscodeType>) super.a(flag);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> b(boolean b) {
        return (LocationRequestBuilder<TranscodeType>) super.b(b);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(Class<?> aClass) {
        return (LocationRequestBuilder<TranscodeType>) super.a(aClass);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(com.bumptech.glide.load.l_2<Bitmap> trasform) {
        return (LocationRequestBuilder<TranscodeType>) super.a(trasform);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> b(int mills) {
        return (LocationRequestBuilder<TranscodeType>) super.b(mills);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> c(int f) {
        return (LocationRequestBuilder<TranscodeType>) super.c(f);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> H() {
        return (LocationRequestBuilder<TranscodeType>) super.H();
    }

    @Override
    public LocationRequestBuilder<TranscodeType> G() {
        return (LocationRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public LocationRequestBuilder<TranscodeType> F() {
        return (LocationRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public <Y> LocationRequestBuilder<TranscodeType> a(com.bumptech.glide.load.h_2<Y> option, Y param) {
        return (LocationRequestBuilder<TranscodeType>) super.a(option, param);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(com.bumptech.glide.load.g_2 key) {
        return (LocationRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(int res) {
        return (LocationRequestBuilder<TranscodeType>) super.a(res);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(j_2 priority) {
        return (LocationRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.j_2 strategy) {
        return (LocationRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j_2 strategy) {
        return (LocationRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(float c) {
        return (LocationRequestBuilder<TranscodeType>) super.a(c);
    }

    @Override
    public LocationRequestBuilder<TranscodeType> a(int width, int height) {
        return (LocationRequestBuilder<TranscodeType>) super.a(width, height);
    }
}
