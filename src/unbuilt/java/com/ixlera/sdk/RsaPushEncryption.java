/*
 * Generates an elliptic-curve key pair, keeps it in a private preferences file and uses the
 * private half to decrypt push payloads. createKeys stores the public key as Base64 and the
 * private key as Base64 passed through CryptoUtils.encrypt. getPublicKey hands out the former, and
 * decrypt reverses the latter before building a PushDecryptor. decrypt returns null until
 * createKeys has stored a key that can be loaded.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RsaPushEncryption extends PushEncryption {

    @Override
    public String getPublicKey() {
        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(EncryptionConstants.getPreferencesName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            String publicKey = prefs.getString(EncryptionConstants.getPublicKeyPreferenceKey(), null);
            if (publicKey != null) {
                // Base64.DEFAULT output contains line breaks, so they are removed to give a
                // single-line key; a missing key returns null.
                publicKey = publicKey.replaceAll("\n", "").trim();
            }
            return publicKey;
        } else {
            return null;
        }
    }

    @Override
    public String decrypt(String encryptedPayload) {
        // If the private key is missing or cannot be parsed, decrypt returns null without
        // attempting decryption.
        if (!isKeyAvailable()) return null;

        // loadPrivateKey runs again here to give the parsed key to a new PushDecryptor, and any
        // decryption failure comes back from it as null.
        StringResolver resolver = new PushDecryptor(loadPrivateKey());
        return resolver.resolve(encryptedPayload);
    }

    private boolean isKeyAvailable() {
        return loadPrivateKey() != null;
    }

    @Override
    public void createKeys() {
        // Every call creates a new pair and overwrites the stored one, so payloads encrypted with
        // an earlier public key can no longer be decrypted. Only the two checked exceptions are
        // caught and logged; runtime errors from generation or storage reach the caller.
        try {
            generateKeys();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            SdkLogger.logError("IxleraPushEncryption", e.toString());
        }
    }

    private String readStoredPrivateKey(Context appContext) {
        SharedPreferences prefs = appContext.getSharedPreferences(EncryptionConstants.getPreferencesName(), Context.MODE_PRIVATE);
        if (prefs != null) {
            return prefs.getString(EncryptionConstants.getPrivateKeyPreferenceKey(), null);
        } else {
            return null;
        }
    }

    private PrivateKey loadPrivateKey() {
        String privateKeyStr = readStoredPrivateKey(Ixlera.getApplicationContext());
        // The stored text goes through CryptoUtils.decrypt first, and if its result is null the
        // method returns null.
        privateKeyStr = CryptoUtils.decrypt(privateKeyStr);
        if (privateKeyStr == null) return null;

        PrivateKey privateKey = null;
        byte[] decodeBase64 = Base64.decode(privateKeyStr, Base64.DEFAULT);
        // The decoded bytes are read as a PKCS#8 private key, which is the encoding that
        // getEncoded produces in encodePrivateKey.
        PKCS8EncodedKeySpec x509Spec = new PKCS8EncodedKeySpec(decodeBase64);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(EncryptionConstants.getKeyAlgorithm());
            privateKey = keyFactory.generatePrivate(x509Spec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            SdkLogger.logError("IxleraPushEncryption", e.toString());
        }
        return privateKey;
    }


    private String encodePrivateKey(PrivateKey privateKey) {
        byte[] keyBytes = privateKey.getEncoded();
        keyBytes = Base64.encode(keyBytes, Base64.DEFAULT);
        return new String(keyBytes);
    }


    private String encodePublicKey(PublicKey publicKey) {
        byte[] publicBytes = publicKey.getEncoded();
        byte[] encodedBytes = Base64.encode(publicBytes, Base64.DEFAULT);
        return new String(encodedBytes);
    }

    private String protectPrivateKey(PrivateKey privateKey) {
        return CryptoUtils.encrypt(encodePrivateKey(privateKey));
    }

    private void storeKeys(ECPublicKey ecPublicKey, ECPrivateKey ecPrivateKey) {
        SharedPreferences.Editor edit = Ixlera.getApplicationContext().getSharedPreferences(EncryptionConstants.getPreferencesName(), Context.MODE_PRIVATE).edit();
        String publicKey = encodePublicKey(ecPublicKey);
        // Only the private key is encrypted before storage; the public key stays plain Base64 for
        // getPublicKey.
        String privateKey = protectPrivateKey(ecPrivateKey);
        edit.putString(EncryptionConstants.getPublicKeyPreferenceKey(), publicKey);
        edit.putString(EncryptionConstants.getPrivateKeyPreferenceKey(), privateKey);
        // Both keys go through one editor and one apply, so they are updated together in memory,
        // while the disk write happens in the background.
        edit.apply();
    }

    private void generateKeys() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // Registers BouncyCastle as a process-wide security provider; on later calls addProvider
        // ignores it because a provider with that name is already installed.
        Security.addProvider(new BouncyCastleProvider());

        KeyPairGenerator keyGen = KeyPairGenerator.getInstance(EncryptionConstants.getKeyAlgorithm());
        // The curve named by EncryptionConstants sets the key size, and the casts below require
        // the generator to produce EC keys.
        ECGenParameterSpec ecSpec = new ECGenParameterSpec(EncryptionConstants.getCurveName());

        keyGen.initialize(ecSpec);
        KeyPair pair = keyGen.generateKeyPair();
        storeKeys((ECPublicKey) pair.getPublic(), (ECPrivateKey) pair.getPrivate());
    }
}
