/*
 * Creates a symmetric key inside the platform key store on API 23 and later, and exposes a
 * PostMCrypter over it. initKeys only generates the key; readiness comes from the crypter. Any
 * failure during generation is reported to the given listener instead of being thrown.
 */
package com.ixlera.sdk.core.types.manager;

import android.annotation.TargetApi;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.core.types.handler.KeyGenerationStateListener;
import com.ixlera.sdk.core.types.model.crypter.BaseCrypter;
import com.ixlera.sdk.core.types.model.crypter.PostMCrypter;
import com.ixlera.sdk.SdkLog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public class PostMKeySecurityManager extends KeySecurityManager {

    private KeyStore keyStore;
    private PostMCrypter crypter;

    public PostMKeySecurityManager() {
        crypter = new PostMCrypter();
    }

    @Override
    public void initKeys(KeyGenerationStateListener keyGenerationStateListener) {
        generateKey(keyGenerationStateListener);
    }

    @Override
    public BaseCrypter getCrypter() {
        return crypter;
    }


    @TargetApi(android.os.Build.VERSION_CODES.M)
    private void generateKey(KeyGenerationStateListener keyGenerationStateListener) {
        try {
            keyStore = KeyStore.getInstance(ReservedSecurityKeys.keyStoreProvider());
            // A key store must be loaded before use; passing null loads it without a stream or
            // password.
            keyStore.load(null);
            KeyGenerator keyGenerator;

            keyGenerator = KeyGenerator.getInstance(ReservedSecurityKeys.keyAlgorithm(), ReservedSecurityKeys.keyStoreProvider());
            // The key is 256 bits and limited to encrypt and decrypt, with block mode and padding
            // from ReservedSecurityKeys. Randomized encryption is not required, so callers may
            // supply their own initialization vector.
            keyGenerator.init(new KeyGenParameterSpec.Builder(ReservedSecurityKeys.keyAlias(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(ReservedSecurityKeys.blockMode())
                    .setEncryptionPaddings(ReservedSecurityKeys.encryptionPadding())
                    .setKeySize(256)
                    .setRandomizedEncryptionRequired(false).build());

            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            // Checked failures are logged and reported, while unchecked ones are only reported.
            SdkLog.logError("MC", e.toString());
            keyGenerationStateListener.onKeyGenerationFailed();
        } catch (RuntimeException e) {
            keyGenerationStateListener.onKeyGenerationFailed();
        }
    }

    @Override
    public boolean isKeyReady() {
        // Readiness depends on the crypter, not on whether generateKey succeeded.
        return crypter.hasKey();
    }

}
