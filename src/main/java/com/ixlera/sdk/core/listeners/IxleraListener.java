package com.ixlera.sdk.core.listeners;

/**
 * Told whether the SDK's initialisation completed or failed.
 */
public interface IxleraListener {

    IxleraListener NULL = new IxleraListener() {
        @Override
        public void onInitializationCompleted() {

        }

        @Override
        public void onInitializationFailed() {

        }
    };

    void onInitializationCompleted();

    void onInitializationFailed();
}
