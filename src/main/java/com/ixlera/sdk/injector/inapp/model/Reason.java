package com.ixlera.sdk.injector.inapp.model;

/**
 * Who closed an in-app message: the user, or the application through the SDK.
 */
public enum Reason {
    USER,
    APPLICATION;

    public String getName() {
        return name();
    }
}
