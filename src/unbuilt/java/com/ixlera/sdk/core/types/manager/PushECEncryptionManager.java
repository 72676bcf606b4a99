/*
 * Manages an elliptic-curve key pair for push payloads. generateKeys registers CipherProvider,
 * creates the pair on the named curve from ReservedSecurityKeys and stores both halves in private
 * shared preferences. The public key is kept as Base64 X.509 bytes and the private key as Base64
 * PKCS#8 bytes passed through EncryptionUtils. getPublicKey returns the stored public key on one
 * line, and encrypt rebuilds the private key to process a message with PushCrypter, returning null
 * when no usable key is stored.
 */
package com.ixlera.sdk.core.types.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixlera.sdk.CipherProvider;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ReservedSecurityKeys;
import com.ixlera.sdk.core.types.model.crypter.PushCrypter;
import com.ixlera.sdk.core.utils.EncryptionUtils;
import com.ixlera.sdk.core.utils.LogBase;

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

public class PushECEncryptionManager extends PushEncryptionManager {

    @Override
    public String encrypt(String encrypted) {
        // Returns null rather than throwing when no private key can be rebuilt.
        if (!hasPrivateKey()) return null;
        final PushCrypter crypter = new PushCrypter(this.loadPrivateKey());
        return crypter.decrypt(encrypted);
    }

    @Override
    public String getPublicKey() {
        SharedPreferences sharedPref = Ixlera.getApplicationContext().getSharedPreferences(ReservedSecurityKeys.prefsName(), Context.MODE_PRIVATE);

        String rawKey = null;
        if (sharedPref != null) {
            rawKey = sharedPref.getString(ReservedSecurityKeys.publicKeyPrefKey(), null);
            if (rawKey != null) {
                // Base64.DEFAULT breaks lines every 76 characters, so removing them yields a
                // single-line string.
                return rawKey.replaceAll("\n", "").trim();
            }
        }

        // This is null when the preference is absent.
        return rawKey;
    }

    private void storeKeyPair(ECPublicKey publicKey, ECPrivateKey privateKey) {
        Context appCtx = Ixlera.getApplicationContext();
        SharedPreferences sharedPref = appCtx.getSharedPreferences(ReservedSecurityKeys.prefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        String publicKeyString = encodePublicKey(publicKey);
        // The private key is transformed with EncryptionUtils before storage, and loadPrivateKey
        // applies the other EncryptionUtils call to recover the Base64 text, so the two calls must
        // stay inverse of each other.
        String privateKeyString = encryptPrivateKey(privateKey);

        editor.putString(ReservedSecurityKeys.publicKeyPrefKey(), publicKeyString);
        editor.putString(ReservedSecurityKeys.privateKeyPrefKey(), privateKeyString);
        // apply writes asynchronously, so the keys are visible in memory at once but may reach
        // disk later.
        editor.apply();
    }

    private String encodePrivateKey(PrivateKey privateKey) {
        return new String(Base64.encode(privateKey.getEncoded(), Base64.DEFAULT));
    }

    private String encodePublicKey(PublicKey publicKey) {
        final byte[] pkD = Base64.encode(publicKey.getEncoded(), Base64.DEFAULT);
        return new String(pkD);
    }

    private String encryptPrivateKey(PrivateKey privateKey) {
        final String pkD = encodePrivateKey(privateKey);
        return EncryptionUtils.decrypt(pkD);
    }

    private String getStoredPrivateKey(Context appContext) {
        SharedPreferences sharedPref = appContext.getSharedPreferences(ReservedSecurityKeys.prefsName(), Context.MODE_PRIVATE);
        if (sharedPref != null) {
            return sharedPref.getString(ReservedSecurityKeys.privateKeyPrefKey(), null);
        }
        return null;
    }

    private void generateKeyPair() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // Adding a provider that is already registered does nothing, so repeated calls keep a
        // single registration.
        Security.addProvider(new CipherProvider());
        KeyPairGenerator g = KeyPairGenerator.getInstance(ReservedSecurityKeys.ecAlgorithm());
        g.initialize(new ECGenParameterSpec(ReservedSecurityKeys.curveName()));
        KeyPair keyPair = g.generateKeyPair();
        storeKeyPair((ECPublicKey) keyPair.getPublic(), (ECPrivateKey) keyPair.getPrivate());
    }

    private PrivateKey loadPrivateKey() {

        // A null result from EncryptionUtils is treated as no stored key.
        final String pkD = EncryptionUtils.encrypt(this.getStoredPrivateKey(Ixlera.getApplicationContext()));
        if (pkD == null) {
            return null;
        }
        PrivateKey privateKey = null;
        final byte[] pkDD = Base64.decode(pkD, Base64.DEFAULT);
        try {
            // The key is rebuilt from PKCS#8 bytes, the format getEncoded produced when it was
            // stored; a mismatch is logged and yields null.
            final KeyFactory mAlgorithm = KeyFactory.getInstance(ReservedSecurityKeys.ecAlgorithm());
            PrivateKey mKey = mAlgorithm.generatePrivate(
                    new PKCS8EncodedKeySpec(pkDD));
            privateKey = mKey;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            LogBase.log("IxleraPushEncryption", e.toString());
            return null;
        }

        return privateKey;
    }

    private boolean hasPrivateKey() {
        final PrivateKey privateKey = this.loadPrivateKey();
        return privateKey != null;
    }

    @Override
    public void generateKeys() {
        // Failures are only logged, so callers find out only when getPublicKey or encrypt later
        // find no key.
        try {
            this.generateKeyPair();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            LogBase.log("IxleraPushEncryption", e.toString());
        }
    }


}
