package com.anchorfree.hydrasdk.api;

/**
 * Outcome of a backend request that returns no data; the same shape as CompletionCallback.
 */
public interface ApiCompletionCallback extends CompletionCallback {
}
