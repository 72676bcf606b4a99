/*
 * Pair of no-argument hooks for a UI being opened or closed.
 */
package com.ixlera.sdk;

public interface UiStateListener {
    void onOpened();

    void onClosed();
}
