/*
 * Encrypts and decrypts strings with a key read from the Android KeyStore under a reserved alias,
 * using the reserved GCM transformation. encrypt and decrypt delegate to private helpers, and each
 * helper fetches the key through loadKey on every call; loadKey creates the shared keyStore field
 * on first use and reloads it each time. Encrypted output is the Base64 IV, then the reserved
 * separator, then the Base64 ciphertext, and decryption splits that string back apart. Null input
 * gives null, and the listed checked failures are logged and become null; hasKey lets a caller
 * check for the key first.
 */
package com.ixlera.sdk.core.types.model.crypter;

import android.content.Context;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.SdkLog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Class used for encryption and decryption of strings with a key held in the Android KeyStore.
 */
public class PostMCrypter extends BaseCrypter implements ICrypter {

    /**
     * Created on the first loadKey call and reused after that, but loaded again on every call.
     */
    private KeyStore keyStore;

    @Override
    public String encrypt(String value) {
        return encryptString(value);
    }

    @Override
    public String decrypt(String value) {
        return decryptString(value);
    }

    /**
     * Check if key to encryption/decryption could be retrieved from Android KeyStore
     *
     * @return true if key was successfully retrieved.
     * false if no key was found or an exception was thrown while loading the key
     */
    public boolean hasKey() {
        try {
            Context context = Ixlera.getApplicationContext();
            Key key = loadKey(context);
            return key != null;
        }  catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | CertificateException | IOException e) {
            // Any listed KeyStore failure is logged and reported as false instead of being thrown.
            SdkLog.logError("MC", e.toString());
            return false;
        }
    }

    /**
     * Returns null when no entry exists under the reserved alias; both load and getKey are given
     * null for the stream and password.
     */
    private Key loadKey(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        Key key;
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(ReservedSecurityKeys.getKeyStoreType());
        }
        keyStore.load(null, null);
        key = keyStore.getKey(ReservedSecurityKeys.getKeyAlias(), null);
        return key;
    }

    private String decryptString(String val) {
        if (val == null) {
            return null;
        }
        try {
            // Expects the form produced by encryptString: IV part, separator, ciphertext part; the
            // separator goes to String.split, so it is read as a regular expression.
            String[] split = val.split(ReservedSecurityKeys.getIvSeparator());
            if (split.length != 2) {
                // IllegalArgumentException is not in the catch list below, so a value without
                // exactly two parts reaches the caller as an exception instead of returning null.
                throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it");
            }
            String ivString = split[0];
            String cipherText = split[1];
            Cipher c = Cipher.getInstance(ReservedSecurityKeys.getGcmTransformation());
            // The GCM authentication tag is taken as 128 bits, and the IV comes from the first
            // part of the split.
            GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(ivString, Base64.DEFAULT));
            Context context = Ixlera.getApplicationContext();
            c.init(Cipher.DECRYPT_MODE, loadKey(context), spec);
            byte[] plaintext = c.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plaintext, "UTF-8");
        } catch (NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException |
                 KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException |
                 CertificateException | IOException | InvalidAlgorithmParameterException |
                 InvalidKeyException e) {
            // A wrong key, a changed ciphertext or a tag mismatch ends here (the GCM tag failure
            // is a BadPaddingException), is logged and returns null.
            SdkLog.logError("MC", e.toString());
            return null;
        }
    }

    private String encryptString(String val) {
        if (val == null) {
            return null;
        }
        try {
            Cipher c = Cipher.getInstance(ReservedSecurityKeys.getGcmTransformation());
            Context context = Ixlera.getApplicationContext();
            // No parameter spec is passed, so the cipher generates a fresh IV on each encryption;
            // it is read back with getIV right after init.
            c.init(Cipher.ENCRYPT_MODE, loadKey(context));
            String iv = Base64.encodeToString(c.getIV(), Base64.DEFAULT);
            iv += ReservedSecurityKeys.getIvSeparator();
            // The IV must come first and the ciphertext second because decryptString takes
            // split[0] as the IV and split[1] as the ciphertext.
            iv += Base64.encodeToString(c.doFinal(val.getBytes("UTF-8")), Base64.DEFAULT);
            return iv;
        } catch (UnrecoverableKeyException | CertificateException | IOException | BadPaddingException |
                 IllegalBlockSizeException | KeyStoreException | NoSuchAlgorithmException |
                 InvalidKeyException | NoSuchPaddingException e) {
            // Failures are logged and return null, so callers cannot tell a failure from a null
            // input.
            SdkLog.logError("MC", e.toString());
            return null;
        }
    }
}
