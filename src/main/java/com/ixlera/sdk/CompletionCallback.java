package com.ixlera.sdk;

/**
 * An interface for callbacks that don't require any payload.
 */
public interface CompletionCallback {
    /**
     * Invoked when operation completed successfully
     */
    void onSuccess();
}
