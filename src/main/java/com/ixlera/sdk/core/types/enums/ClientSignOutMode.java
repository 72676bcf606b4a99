/*
 * Two sign-out modes, each mapped to the string code that getMode returns.
 */
package com.ixlera.sdk.core.types.enums;

public enum ClientSignOutMode {

    SIGN_OUT("LOGOUT"),
    SIGN_OUT_WITH_SESSION_DESTROY("LOGOUT_WITH_SESSION_CLEARING");

    private final String mode;

    ClientSignOutMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
