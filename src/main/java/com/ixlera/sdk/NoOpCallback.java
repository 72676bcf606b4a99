package com.ixlera.sdk;

/**
 * A no-op implementation of {@link UiStateListener}.
 */
public abstract class NoOpCallback implements UiStateListener {

    /**
     * A shared instance.
     */
    public static NoOpCallback NO_OP = new NoOpCallback() {
        // Both callbacks do nothing, so NO_OP can stand in wherever a listener is required.
        @Override
        public void onOpened() {
            // no operation
        }

        @Override
        public void onClosed() {
            // no operation
        }
    };
}
