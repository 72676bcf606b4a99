package com.ixlera.sdk.core.types.exceptions;

/**
 * Indicates errors during data decryption.
 */
public class DecryptionException extends Exception {

    /**
     * Carries a fixed message only; no cause or detail is attached.
     */
    public DecryptionException() {
        super("An error occured while decrypting data.");
    }

}
