package com.ixlera.sdk.core.types.model;

/**
 * Settings handed to the SDK when it is initialised again, such as the request-validation salt.
 */
public class InitializationConfig {

    private String salt;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
