/*
 * Declares a listener that receives counts of transmitted and received bytes.
 */
package com.anchorfree.vpnsdk.callback;

public interface TrafficListener {
    void onBytesTransferred(long txBytes, long rxBytes);
}
