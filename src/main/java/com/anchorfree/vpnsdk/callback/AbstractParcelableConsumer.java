/*
 * Base for parcelable consumers that keeps the concrete Parcelable class passed in by the
 * subclass, since the generic type is erased at runtime, and hands it out through
 * getParcelableClass.
 */
package com.anchorfree.vpnsdk.callback;

import android.os.Parcelable;

public abstract class AbstractParcelableConsumer<T extends Parcelable> implements ParcelableConsumer<T> {

    private final Class<T> parcelableClass;

    protected AbstractParcelableConsumer(Class<T> parcelableClass) {
        this.parcelableClass = parcelableClass;
    }

    public Class<T> getParcelableClass() {
        return parcelableClass;
    }

}
