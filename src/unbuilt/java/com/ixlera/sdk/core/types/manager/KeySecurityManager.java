/*
 * Lazily creates a single key manager, always the PostMKeySecurityManager implementation, which
 * sets up keys and exposes a crypter; isKeyReady reports false unless a subclass overrides it.
 */
package com.ixlera.sdk.core.types.manager;

import com.ixlera.sdk.core.types.handler.KeyGenerationStateListener;
import com.ixlera.sdk.core.types.model.crypter.BaseCrypter;

public abstract class KeySecurityManager {

    private static KeySecurityManager instance;

    public static KeySecurityManager getInstance() {
        if (instance == null) {
            instance = new PostMKeySecurityManager();
        }
        return instance;
    }

    public abstract void initKeys(KeyGenerationStateListener keyGenerationStateListener);

    public abstract BaseCrypter getCrypter();

    public boolean isKeyReady() {
        return false;
    }

}
