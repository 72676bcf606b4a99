package com.ixlera.sdk.core.listeners;

import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin;

/**
 * Interface used to get information that registration for push is required.
 */
public interface OnRegisterForPushListener {
    /**
     * A no-op instance that Builder uses by default and when null is passed.
     */
    OnRegisterForPushListener NULL = new OnRegisterForPushListener() {
        @Override
        public void onRegisterForPushRequired() {

        }
    };

    /**
     * This method is called when register for push is required
     */
    void onRegisterForPushRequired();

    /**
     * This method is called when register for push is required
     */
    default void onRegisterForPushRequired(PushRegistrationOrigin registrationOrigin) {

    }
}
