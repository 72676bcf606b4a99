/*
 * Lazily creates one shared push encryption manager, always the elliptic-curve implementation,
 * behind methods for key generation, the public key and message processing.
 */
package com.ixlera.sdk.core.types.manager;

public abstract class PushEncryptionManager {

    private static PushEncryptionManager instance;

    public static PushEncryptionManager getInstance() {
        if (instance == null) {
            instance = new PushECEncryptionManager();
        }
        return instance;
    }

    public abstract String encrypt(String message);

    public abstract String getPublicKey();

    public abstract void generateKeys();

}
