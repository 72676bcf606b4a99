/*
 * Holds the process-wide push encryption object, created lazily as RsaPushEncryption, and declares
 * the decrypt, public-key and key-creation operations that a subclass must supply.
 */
package com.ixlera.sdk;

abstract public class PushEncryption {
    private static PushEncryption instance;

    public static PushEncryption getInstance() {
        if (instance == null) instance = new RsaPushEncryption();
        return instance;
    }

    public abstract String decrypt(String encryptedPayload);

    public abstract String getPublicKey();

    public abstract void createKeys();
}
