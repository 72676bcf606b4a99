/*
 * Decrypts Base64 push payloads with a private key given to the constructor, using the reserved
 * push transformation from a CipherProvider instance. Encryption is refused for any non-null
 * value. Any exception during decryption is logged, reported as a tracked custom event and turned
 * into null.
 */
package com.ixlera.sdk.core.types.model.crypter;

import android.util.Base64;

import com.ixlera.sdk.CipherProvider;
import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.core.utils.LogBase;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.security.PrivateKey;

import javax.crypto.Cipher;

/**
 * Class used for decryption of strings for Push Notifications.
 */
public class PushCrypter extends BaseCrypter implements ICrypter {

    private PrivateKey privateKey;

    @Override
    public String encrypt(String value) {
        // Null passes through as null, while any non-null value throws, so this crypter works in
        // one direction only.
        if (value != null) throw new RuntimeException("Encryption is unavailable for mobile users");
        return null;
    }

    @Override
    public String decrypt(String value) {
        return decryptString(value);
    }

    /**
     * Sends the exception text under the "exception" parameter in a "push.decryptionFailed" event,
     * so failures are visible beyond the local log.
     */
    private void reportDecryptionFailure(Exception e) {
        TrackerParams trackerParams = new TrackerParams.Builder().add("exception", e.toString()).build();
        Tracker.send(new CustomEvent("push.decryptionFailed", "push.decryptionFailed", trackerParams));
    }


    /**
     * Constructor of Push Crypter
     *
     * @param privateKey key used to decrypt push payloads
     */
    public PushCrypter(PrivateKey privateKey) {
        this.privateKey = privateKey;
    }


    private String decryptString(String value) {
        try {
            byte[] encrypted = Base64.decode(value, Base64.DEFAULT);
            // A new CipherProvider is built for every call.
            Cipher cipher = Cipher.getInstance(ReservedSecurityKeys.getPushTransformation(), new CipherProvider());
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decrypted = cipher.doFinal(encrypted);
            // Bytes are turned into text with the platform default charset.
            String decryptedStr = new String(decrypted);
            return decryptedStr;
        } catch (Exception e) {
            // Every exception thrown while decoding or decrypting is caught here, logged, reported
            // and returned as null.
            LogBase.log("IxleraPushEncryption", e.toString());
            reportDecryptionFailure(e);
            return null;
        }
    }

}
