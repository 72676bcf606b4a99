/*
 * Decrypts Base64 push payloads with a private key as the resolve step of a StringResolver, while
 * lookup refuses every non-null value. Any failure during decoding or decryption is logged,
 * reported as a tracking event and turned into a null result.
 */
package com.ixlera.sdk;

import android.util.Base64;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.security.PrivateKey;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class PushDecryptor extends StringResolver {
    private PrivateKey privateKey;

    @Override
    public String resolve(String value) {
        return decryptPayload(value);
    }

    @Override
    public String lookup(String value) {
        // Only null passes, and it returns null; every other value throws, so this resolver serves
        // for decryption alone.
        if (value != null) throw new RuntimeException("Encryption is unavailable for mobile users");
        return null;
    }

    public PushDecryptor(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }

    private String decryptPayload(String encryptedPayload) {
        String decodedPayload = null;
        byte[] dataDec = null;
        try {
            dataDec = Base64.decode(encryptedPayload, Base64.DEFAULT);
            // The transformation comes from EncryptionConstants, and a fresh BouncyCastleProvider
            // is passed directly, so the cipher does not rely on a globally registered provider.
            Cipher decryptCipher = Cipher.getInstance(EncryptionConstants.getCipherTransformation(), new BouncyCastleProvider());
            decryptCipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] plainText = decryptCipher.doFinal(dataDec);
            // The decrypted bytes are turned into text using the platform default charset.
            decodedPayload = new String(plainText);
        } catch (Exception e) {
            SdkLogger.logError("IxleraPushEncryption", e.toString());
            reportFailure(e);
        }
        return decodedPayload;
    }

    private void reportFailure(Exception e) {
        // Sends a push.decryptionFailed custom event carrying the exception text; decryptPayload
        // then returns null.
        Tracker.send(new CustomEvent("push.decryptionFailed", "push.decryptionFailed", new TrackerParams.Builder()
                .add("exception", e.toString())
                .build()));
    }
}
