package com.ixlera.sdk.core.types.model.crypter;

/**
 * Encrypter not using any logic at all.
 */
public class BaseCrypter implements ICrypter {

    /**
     * Both methods return null for any input, so callers must treat null as "no result" rather
     * than as an error.
     */
    public String encrypt(String value) {
        return null;
    }

    public String decrypt(String value) {
        return null;
    }

}
