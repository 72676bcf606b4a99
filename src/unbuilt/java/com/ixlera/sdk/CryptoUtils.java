/*
 * String helpers: encrypt and decrypt hand their input to the current session's lookup and
 * resolve, while sha256Hex hashes text locally.
 */
package com.ixlera.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {

    public static String encrypt(String data) {
        // The transformation is done entirely by the session object returned from SessionManager;
        // nothing is computed here.
        return SessionManager.getInstance().getSession().lookup(data);
    }

    public static String decrypt(String data) {
        return SessionManager.getInstance().getSession().resolve(data);
    }

    public static String sha256Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hashBytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        // %064x left-pads with zeros, so a digest that starts with a zero byte still yields 64
        // characters. Signum 1 stops BigInteger from reading the top bit as a sign.
        return String.format("%064x", new BigInteger(1, hashBytes)); // lower-case hex
    }
}
