/*
 * Keeps a fixed set of Base64-encoded strings, one per enum constant, and exposes each one only
 * through a static decoder. Every decodedX method reads its constant's private encoded text,
 * decodes it with Android Base64 using DEFAULT flags, and builds a String from the bytes as UTF-8.
 * Nothing is cached, so each call decodes again and returns a new String.
 */
package com.ixlera.sdk.core.types.enums;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public enum ReservedSecurityKeys {
    /**
     * Constants are written in encoded form; the plain text exists only in the values the decoders
     * return.
     */
    A("Og=="),
    C("QUVTL0VDQi9QS0NTN1BhZGRpbmc="),
    D("U3luZXJpc2VTREtQcmVmcw=="),
    W("ZW5jcnlwdGVkS2V5UHJlTQ=="),
    Q("QUVTL0dDTS9Ob1BhZGRpbmc="),
    O("QUVT"),
    U("QkM="),
    I("U3luZXJpc2VLZXlz"),
    P("QW5kcm9pZEtleVN0b3Jl"),
    R("UlNBL0VDQi9QS0NTMVBhZGRpbmc="),
    F("QW5kcm9pZE9wZW5TU0w="),
    Z("R0NN"),
    Y("Tm9QYWRkaW5n"),
    L("UHVzaEVDUHVibGlj"),
    B("RUM="),
    V("c2VjcDI1NnIx"),
    E("UHVzaEVDUHJpdmF0ZQ=="),
    J("RUNJRVM=");

    /**
     * The Base64 text for this constant must stay valid Base64, because Base64.decode throws
     * IllegalArgumentException on malformed input and the decoder call would then fail.
     */
    private final String encoded;

    ReservedSecurityKeys(String encoded) {
        this.encoded = encoded;
    }

    /**
     * Each decoder names its constant explicitly, so a new constant needs its own matching
     * decodedX method before code outside the enum can reach it.
     */
    public static String decodedO() {
        return new String(Base64.decode(O.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedC() {
        return new String(Base64.decode(C.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedQ() {
        return new String(Base64.decode(Q.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedI() {
        return new String(Base64.decode(I.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedU() {
        return new String(Base64.decode(U.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedB() {
        return new String(Base64.decode(B.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedJ() {
        return new String(Base64.decode(J.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedE() {
        return new String(Base64.decode(E.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedL() {
        return new String(Base64.decode(L.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedZ() {
        return new String(Base64.decode(Z.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedA() {
        return new String(Base64.decode(A.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * Private, so code outside the enum can obtain only the decoded text, never the encoded form.
     */
    private String getEncoded() {
        return encoded;
    }

    public static String decodedP() {
        return new String(Base64.decode(P.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedY() {
        return new String(Base64.decode(Y.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedF() {
        return new String(Base64.decode(F.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedW() {
        return new String(Base64.decode(W.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedD() {
        return new String(Base64.decode(D.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedR() {
        return new String(Base64.decode(R.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodedV() {
        return new String(Base64.decode(V.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
