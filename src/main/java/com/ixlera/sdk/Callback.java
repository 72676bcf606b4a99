/*
 * Declares a single no-argument hook for signalling that some work has finished.
 */
package com.ixlera.sdk;

public interface Callback {
    void onCompleted();
}
