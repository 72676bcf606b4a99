/*
 * StringResolver that encrypts values on lookup and decrypts them on resolve, using a key fetched
 * from a KeyStore by alias. Encrypted text is the Base64 IV, a separator, then the Base64
 * ciphertext. Decryption splits on the separator and rebuilds the GCM parameters from the IV.
 * Every caught crypto failure is logged and turned into a null result.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.ixlera.sdk.core.Ixlera;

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
 * A {@link StringResolver} that encrypts and decrypts strings with a key from a KeyStore.
 */
public class KeyStoreCipher extends StringResolver {

    /**
     * Created on first use and reused afterwards, but reloaded on every key lookup.
     */
    private KeyStore keyStore;

    @Nullable
    private Key getSecretKey(Context applicationContext) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(EncodedConstants.keyStoreProvider());
        }
        // A KeyStore must be loaded before getKey can be called, and this runs on every call.
        keyStore.load(null, null);
        // getKey returns null when no entry exists under the alias.
        return keyStore.getKey(EncodedConstants.keyAlias(), null);
    }

    public boolean isKeyAvailable() {
        try {
            // Returns false both when the key is absent and when a lookup failure was logged.
            return getSecretKey(Ixlera.getApplicationContext()) != null;
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | CertificateException | IOException e) {
            SdkLog.logError("MC", e.toString());
        }
        return false;
    }

    @Nullable
    private String decryptData(@Nullable String data) {
        if (data == null) {
            return null;
        }

        try {
            // split treats the separator as a regular expression, and the data must yield exactly
            // two parts.
            String[] fragments = data.split(EncodedConstants.ivSeparator());
            if (fragments.length != 2) {
                // IllegalArgumentException is not in the catch list below, so it reaches the
                // caller of resolve.
                throw new IllegalArgumentException("Passed data is incorrect. There was no IV specified with it");
            }
            String ivBase64 = fragments[0];
            String encodedData = fragments[1];
            Cipher cipher = Cipher.getInstance(EncodedConstants.cipherTransformation());
            // 128 is the authentication tag length in bits.
            GCMParameterSpec spec = new GCMParameterSpec(128, Base64.decode(ivBase64, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(Ixlera.getApplicationContext()), spec);
            // doFinal checks the tag, so altered ciphertext or a different key fails here with a
            // BadPaddingException subtype and the method returns null.
            byte[] decryptedData = cipher.doFinal(Base64.decode(encodedData, Base64.DEFAULT));
            return new String(decryptedData, "UTF-8");
        } catch (NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException
                | KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException
                | CertificateException | IOException | InvalidAlgorithmParameterException
                | InvalidKeyException e) {
            SdkLog.logError("MC", e.toString());
        }
        return null;
    }

    @Nullable
    private String encryptData(@Nullable String plainData){
        if (plainData == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(EncodedConstants.cipherTransformation());
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(Ixlera.getApplicationContext()));
            // The IV chosen by the cipher during init is read back and stored in front of the
            // ciphertext, because decryption needs it. Base64.DEFAULT is used in both directions,
            // so decoding accepts the line breaks that encoding adds.
            String ivBase64 = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
            String result = ivBase64 + EncodedConstants.ivSeparator();
            byte[] encodedData = cipher.doFinal(plainData.getBytes("UTF-8"));
            return result + Base64.encodeToString(encodedData, Base64.DEFAULT);
        }catch (UnrecoverableKeyException | CertificateException | IOException
                | BadPaddingException | IllegalBlockSizeException | KeyStoreException
                | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            SdkLog.logError("MC", e.toString());
        }
        return null;
    }

    @Override
    public String lookup(@Nullable String value) {
        return encryptData(value);
    }

    @Override
    public String resolve(@Nullable String value) {
        return decryptData(value);
    }

}
