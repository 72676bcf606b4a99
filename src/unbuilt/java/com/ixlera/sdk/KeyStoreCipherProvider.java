/*
 * SessionManager backed by a KeyStoreCipher. addCallback generates the encryption key, isActive
 * reports whether the cipher can find that key, and getSession hands out the one cipher instance.
 */
package com.ixlera.sdk;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public class KeyStoreCipherProvider extends SessionManager {

    private KeyStoreCipher cipher = new KeyStoreCipher();
    private KeyStore keyStore;

    @Override
    public StringResolver getSession() {
        return cipher;
    }

    @Override
    public void addCallback(Callback callback) {
        // Each call runs key generation again under the same alias.
        createKey(callback);
    }

    /**
     * KeyGenParameterSpec exists only from API 23. The annotation only silences the lint check and
     * adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void createKey(Callback callback) {
        try {
            keyStore = KeyStore.getInstance(EncodedConstants.keyStoreProvider());
            keyStore.load(null);
            KeyGenerator generator = KeyGenerator.getInstance(EncodedConstants.keyAlgorithm(), EncodedConstants.keyStoreProvider());
            generator.init(new KeyGenParameterSpec.Builder(EncodedConstants.keyAlias(), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(EncodedConstants.blockMode())
                    .setEncryptionPaddings(EncodedConstants.encryptionPadding())
                    .setKeySize(256)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            generator.generateKey();
        } catch (NoSuchAlgorithmException | KeyStoreException | IOException
                | CertificateException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            // Checked failures are logged before the callback fires, while runtime failures below
            // fire it without logging.
            SdkLog.logError("MC", e.toString());
            callback.onCompleted();
        } catch (RuntimeException x) {
            callback.onCompleted();
        }
    }

    @Override
    public boolean isActive() {
        return cipher.isKeyAvailable();
    }
}
