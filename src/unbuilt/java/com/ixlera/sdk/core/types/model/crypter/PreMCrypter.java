package com.ixlera.sdk.core.types.model.crypter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.core.utils.LogBase;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class used for encryption and decryption of strings with a key stored wrapped in SharedPreferences.
 */
public class PreMCrypter extends BaseCrypter implements ICrypter {

    /**
     * Set up only once, in rsaDecrypt, and reused for every later unwrap.
     */
    private KeyStore keyStore;

    @Override
    public String encrypt(String value) {
        return encrypt(Ixlera.getApplicationContext(), value);
    }

    @Override
    public String decrypt(String value) {
        return decrypt(Ixlera.getApplicationContext(), value);
    }

    /**
     * Check if key to encryption/decryption could be retrieved
     *
     * @return true if key was successfully retrieved. False if no key was found or an
     * IllegalArgumentException was thrown while loading the key
     */
    private boolean hasKey() {
        // Only IllegalArgumentException is caught; a missing stored key shows up as a null return,
        // so the result is false.
        try {
            Key key = loadKey(Ixlera.getApplicationContext());
            return key != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Check if the encryption and decryption routes are available on device.
     *
     * @return true if {@link PreMCrypter} is available, false otherwise.
     */
    public boolean isAvailable() {
        return hasKey();
    }

    private String decrypt(Context context, String data) {
        if (data == null) {
            return null;
        }
        try {
            // Input is expected to be Base64 of the raw ciphertext with no IV prefix, unlike the
            // PostMCrypter format.
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);

            // The same transformation and provider must be used in encrypt, or decryption fails
            // and returns null.
            Cipher cipher = Cipher.getInstance(ReservedSecurityKeys.getPreMTransformation(), ReservedSecurityKeys.getPreMProvider());
            Key key = loadKey(context);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedArray;
            // Failures from a missing or undecodable key, including a null key, are logged and
            // give null.
            decryptedArray = cipher.doFinal(encrypted);

            String s = new String(decryptedArray, "UTF-8");
            return s;
        } catch (IOException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException |
                 NoSuchProviderException | InvalidKeyException | IllegalBlockSizeException | IllegalArgumentException e) {
            LogBase.log("MC", e.toString());
        }
        return null;
    }


    private String encrypt(Context context, String s) {
        if (s == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ReservedSecurityKeys.getPreMTransformation(), ReservedSecurityKeys.getPreMProvider());
            Key key = loadKey(context);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(s.getBytes("UTF-8"));
            String string = Base64.encodeToString(encrypted, Base64.DEFAULT);
            return string;
        } catch (IOException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException |
                 NoSuchProviderException | InvalidKeyException | IllegalBlockSizeException | IllegalArgumentException e) {
            LogBase.log("MC", e.toString());
        }
        return null;
    }


    /**
     * Unwraps bytes with the private key of the KeyStore entry; a missing entry makes the cast
     * result null and throws NullPointerException, which unwrapKey catches.
     */
    private byte[] rsaDecrypt(byte[] encrypted) throws IOException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableEntryException, CertificateException, NoSuchPaddingException {
        byte[] decryptedData;
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(ReservedSecurityKeys.getKeyStoreType());
            // The store is loaded only when first created; later calls reuse the loaded instance.
            keyStore.load(null);
        }
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(ReservedSecurityKeys.getKeyAlias(), null);
        Cipher output = Cipher.getInstance(ReservedSecurityKeys.getUnwrapTransformation(),
                ReservedSecurityKeys.getUnwrapProvider());
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        CipherInputStream cipherInputStream = new CipherInputStream(
                new ByteArrayInputStream(encrypted), output);
        ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        // Reads the stream one byte at a time until -1, collecting the whole plaintext before it
        // is copied into an array.
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        decryptedData = new byte[values.size()];
        for (int i = 0; i < decryptedData.length; i++) {
            decryptedData[i] = values.get(i);
        }
        return decryptedData;
    }

    /**
     * Read and unwrap the key stored in SharedPreferences and return it as Key object
     *
     * @return Key object fresh from SharedPreferences, null if no key is stored
     */
    private Key loadKey(Context context) {

        try {
            // The wrapped key is kept in private SharedPreferences; no stored value means null,
            // and the caller treats that as "no key".
            SharedPreferences preferences = context.getSharedPreferences(ReservedSecurityKeys.getKeyPrefsName(), Context.MODE_PRIVATE);
            String key = null;
            if (preferences != null)
                key = preferences.getString(ReservedSecurityKeys.getWrappedKeyPrefKey(), null);
            if (key == null)
                return null;
            // If unwrapKey returns null, SecretKeySpec throws IllegalArgumentException, which the
            // public callers catch.
            byte[] res = unwrapKey(Base64.decode(key, Base64.DEFAULT));
            SecretKeySpec secretKeySpec = new SecretKeySpec(res, ReservedSecurityKeys.getSecretKeyAlgorithm());
            return secretKeySpec;
        } finally {
            // These random bytes are generated and discarded; they do not affect the returned key.
            byte[] r1 = new byte[20];
            new SecureRandom().nextBytes(r1);
            byte[] r2 = new byte[20];
            new SecureRandom().nextBytes(r2);
        }
    }

    /**
     * Decrypt the raw bytes of a key stored in SharedPreferences with the private key
     * held in the KeyStore.
     *
     * @param key Key encrypted before
     * @return raw bytes of the decrypted key,
     * null if exception was caught during the process
     */
    private byte[] unwrapKey(byte[] key) {
        try {
            // Returns null on any listed failure, including a missing KeyStore entry.
            byte[] decryptedKey = rsaDecrypt(key);
            return decryptedKey;

        } catch (KeyStoreException | CertificateException | IOException |
                 NoSuchAlgorithmException | NoSuchPaddingException | NoSuchProviderException |
                 InvalidKeyException | UnrecoverableEntryException|NullPointerException e) {
            LogBase.log("MC", e.toString());
            return null;
        }
    }
}
