/*
 * Wraps the crypter held by the KeySecurityManager singleton for encrypt and decrypt, and computes
 * SHA-256 digests of UTF-8 text as hex strings.
 */
package com.ixlera.sdk.core.utils;

import com.ixlera.sdk.core.types.manager.KeySecurityManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    public static String encrypt(String unencrypted) {
        return KeySecurityManager.getInstance().getCrypter().encrypt(unencrypted);
    }

    public static String decrypt(String encrypted) {
        return KeySecurityManager.getInstance().getCrypter().decrypt(encrypted);
    }

    public static String sha256Hex(String baseString) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(baseString.getBytes(StandardCharsets.UTF_8));
        BigInteger number = new BigInteger(1, hash);
        // Signum 1 keeps the digest positive, and %064x left-pads with zeros to 64 lowercase hex
        // digits, so a hash starting with byte 0x00 still yields 64 characters.
        return String.format("%064x", number);
    }

}
