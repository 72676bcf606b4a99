/*
 * Sets up keys for devices before API 23. It creates an RSA key pair in the key store under a
 * fixed alias, then makes a random 16-byte key, encrypts it with the pair's public key and stores
 * it Base64-encoded in private shared preferences. Both steps log and swallow their checked
 * errors, so a failed step leaves nothing new stored. Readiness is judged by the PreMCrypter.
 */
package com.ixlera.sdk.core.types.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.core.types.handler.KeyGenerationStateListener;
import com.ixlera.sdk.core.types.model.crypter.BaseCrypter;
import com.ixlera.sdk.core.types.model.crypter.PreMCrypter;
import com.ixlera.sdk.core.utils.LogBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class PreMKeySecurityManager extends KeySecurityManager {

    private KeyStore keyStore;
    private PreMCrypter crypter;

    public PreMKeySecurityManager() {
        crypter = new PreMCrypter();
    }

    @Override
    public void initKeys(KeyGenerationStateListener keyGenerationStateListener) {
        // The pair must exist before saveEncryptedRandomKey runs, because that step reads its
        // public key from the store.
        generateRsaKeyPair();
        saveEncryptedRandomKey();
    }

    @Override
    public BaseCrypter getCrypter() {
        return crypter;
    }

    private byte[] encryptWithKey(byte[] bytes) throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException {

        // Loads the store lazily when generateRsaKeyPair did not set it.
        if (keyStore == null) {
            keyStore = KeyStore.getInstance(ReservedSecurityKeys.keyStoreProvider());
            keyStore.load(null);
        }

        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(ReservedSecurityKeys.keyAlias(), null);
        // A missing entry becomes a KeyStoreException, which saveEncryptedRandomKey catches, so no
        // key is stored.
        if (privateKeyEntry == null) {
            throw new KeyStoreException("No key pair under alias");
        }
        Cipher cipherTransformer = Cipher.getInstance(ReservedSecurityKeys.rsaTransformation(), ReservedSecurityKeys.cipherProvider());
        // Only the public key from the entry's certificate is used here; the private key stays in
        // the store.
        cipherTransformer.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(
                outStream, cipherTransformer);
        cipherOutputStream.write(bytes);
        // Closing flushes the cipher's final block into outStream, so reading the bytes before
        // closing would return incomplete output.
        cipherOutputStream.close();

        return outStream.toByteArray();
    }

    private void saveEncryptedRandomKey() {
        try {
            SharedPreferences sharedPref = Ixlera.getApplicationContext().getSharedPreferences(ReservedSecurityKeys.prefsName(), Context.MODE_PRIVATE);
            // A fresh 16-byte key is drawn on every call, so a repeated initKeys replaces the
            // stored key.
            byte[] key = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(key);

            byte[] encodedBytes = encryptWithKey(key);
            // Base64.DEFAULT output contains line breaks, and these become part of the stored
            // string.
            String encryptedKeyB64 = Base64.encodeToString(encodedBytes, Base64.DEFAULT);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(ReservedSecurityKeys.encryptedKeyPrefKey(), encryptedKeyB64);
            editor.apply();
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException | NoSuchPaddingException | NoSuchProviderException | InvalidKeyException e) {
            LogBase.log("MC", e.toString());
        }
    }

    private void generateRsaKeyPair() {
        try {
            keyStore = KeyStore.getInstance(ReservedSecurityKeys.keyStoreProvider());
            keyStore.load(null);

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate is valid from now for 30 years, with serial number 10
            // and subject CN set to the alias.
            end.add(Calendar.YEAR, 30);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(Ixlera.getApplicationContext())
                    .setAlias(ReservedSecurityKeys.keyAlias())
                    .setSubject(new X500Principal("CN=" + ReservedSecurityKeys.keyAlias()))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", ReservedSecurityKeys.keyStoreProvider());
            kpg.initialize(spec);
            kpg.generateKeyPair();

        } catch (IllegalArgumentException | InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | IOException | KeyStoreException e) {
            // IllegalArgumentException is caught here as well, so bad spec values are logged
            // rather than thrown.
            LogBase.log("MC", e.toString());
        }
    }


    @Override
    public boolean isKeyReady() {
        // Readiness is decided by the PreMCrypter, independent of whether initKeys succeeded.
        return crypter.isAvailable();
    }

}
