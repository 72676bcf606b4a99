package com.ixlera.sdk.core.listeners;

/**
 * Interface used to get information that a location update is required.
 */
public interface OnLocationUpdateListener {
    /**
     * A no-op instance that Builder uses by default and when null is passed.
     */
    OnLocationUpdateListener NULL = new OnLocationUpdateListener() {
        @Override
        public void onLocationUpdateRequired() {

        }
    };

    /**
     * This method is called when location update is required
     */
    void onLocationUpdateRequired();
}
