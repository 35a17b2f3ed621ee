/*
 * Declares a consumer that receives one Parcelable result of type T.
 */
package com.anchorfree.vpnsdk.callback;

import android.os.Parcelable;

public interface ParcelableConsumer<T extends Parcelable> {

    void accept(T result);

}
