package com.anchorfree.firebase.locationimageloader;

import android.graphics.Bitmap;

import c.c.a.j_2;

import com.bumptech.glide.load.l_2;

/**
 * Overrides the chainable option methods only to narrow their return type, so chains stay typed as
 * LocationRequestOptions. Each cast holds only while the superclass returns an instance of this
 * class.
 */
public final class LocationRequestOptions extends c.c.a.t.f_2 implements Cloneable {

    @Override
    public LocationRequestOptions E() {
        // E is the one override that drops the superclass result and returns this, so its chain
        // always continues on this same instance.
        super.E();
        return this;
    }

    @Override
    public LocationRequestOptions F() {
        return (LocationRequestOptions) super.F();
    }

    @Override
    public LocationRequestOptions G() {
        return (LocationRequestOptions) super.G();
    }

    @Override
    public LocationRequestOptions H() {
        return (LocationRequestOptions) super.H();
    }

    @Override
    public LocationRequestOptions a() {
        return (LocationRequestOptions) super.a();
    }

    @Override
    public LocationRequestOptions a(float value) {
        return (LocationRequestOptions) super.a(value);
    }

    @Override
    public LocationRequestOptions a(int value) {
        return (LocationRequestOptions) super.a(value);
    }

    @Override
    public LocationRequestOptions a(int width, int height) {
        return (LocationRequestOptions) super.a(width, height);
    }

    @Override
    public LocationRequestOptions a(j_2 priority) {
        return (LocationRequestOptions) super.a(priority);
    }

    @Override
    public LocationRequestOptions a(c.c.a.t.a_2<?> options) {
        return (LocationRequestOptions) super.a(options);
    }

    @Override
    public LocationRequestOptions a(com.bumptech.glide.load.g_2 key) {
        return (LocationRequestOptions) super.a(key);
    }

    @Override
    public <Y> LocationRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (LocationRequestOptions) super.a(option, value);
    }

    @Override
    public LocationRequestOptions a(l_2<Bitmap> transformation) {
        return (LocationRequestOptions) super.a(transformation);
    }

    @Override
    public LocationRequestOptions a(com.bumptech.glide.load.n.j_2 strategy) {
        return (LocationRequestOptions) super.a(strategy);
    }

    @Override
    public LocationRequestOptions a(com.bumptech.glide.load.p.c.j_2 strategy) {
        return (LocationRequestOptions) super.a(strategy);
    }

    @Override
    public LocationRequestOptions a(Class<?> resourceClass) {
        return (LocationRequestOptions) super.a(resourceClass);
    }

    @Override
    public LocationRequestOptions a(boolean flag) {
        return (LocationRequestOptions) super.a(flag);
    }

    @Override
    public LocationRequestOptions b(int value) {
        return (LocationRequestOptions) super.b(value);
    }

    @Override
    public LocationRequestOptions b(boolean flag) {
        return (LocationRequestOptions) super.b(flag);
    }

    @Override
    public LocationRequestOptions c(int value) {
        return (LocationRequestOptions) super.c(value);
    }

    /**
     * Public and narrowed so copies keep this type for further chaining; a copy of any other class
     * would fail the cast.
     */
    @Override
    public LocationRequestOptions clone() {
        return (LocationRequestOptions) super.clone();
    }
}
