/*
 * Holds string constants kept in Base64 form and turns them back into text on demand. Each enum
 * value stores its Base64 text in a private field, and each static decodeConstant method reads the
 * field of one fixed constant, decodes it with Android's Base64 DEFAULT flag and builds a UTF-8
 * string. Not every constant has a decode method, so a constant is readable from outside only once
 * a method for it is added.
 */
package com.ixlera.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public enum EncodedConstants {
    CONSTANT_A("Og=="),
    CONSTANT_C("QUVTL0VDQi9QS0NTN1BhZGRpbmc="),
    CONSTANT_D("U3luZXJpc2VTREtQcmVmcw=="),
    CONSTANT_W("ZW5jcnlwdGVkS2V5UHJlTQ=="),
    CONSTANT_Q("QUVTL0dDTS9Ob1BhZGRpbmc="),
    CONSTANT_O("QUVT"),
    CONSTANT_U("QkM="),
    CONSTANT_I("U3luZXJpc2VLZXlz"),
    CONSTANT_P("QW5kcm9pZEtleVN0b3Jl"),
    CONSTANT_R("UlNBL0VDQi9QS0NTMVBhZGRpbmc="),
    CONSTANT_F("QW5kcm9pZE9wZW5TU0w="),
    CONSTANT_Z("R0NN"),
    CONSTANT_Y("Tm9QYWRkaW5n"),
    CONSTANT_L("UHVzaEVDUHVibGlj"),
    CONSTANT_B("RUM="),
    CONSTANT_V("c2VjcDI1NnIx"),
    CONSTANT_E("UHVzaEVDUHJpdmF0ZQ=="),
    CONSTANT_J("RUNJRVM=");

    /**
     * Kept in Base64 form and never cached decoded, so each decode call repeats the work and
     * returns a new String.
     */
    private final String encoded;

    EncodedConstants(String encoded) {
        this.encoded = encoded;
    }

    /**
     * Private, so code outside this enum reaches the values only through the decode methods.
     */
    private String getEncoded() {
        return encoded;
    }

    /**
     * Base64.decode throws IllegalArgumentException on text that is not valid Base64, so any new
     * constant must hold valid Base64.
     */
    public static String decodeConstantO() {
        return new String(Base64.decode(CONSTANT_O.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantQ() {
        return new String(Base64.decode(CONSTANT_Q.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantI() {
        return new String(Base64.decode(CONSTANT_I.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantB() {
        return new String(Base64.decode(CONSTANT_B.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantJ() {
        return new String(Base64.decode(CONSTANT_J.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantE() {
        return new String(Base64.decode(CONSTANT_E.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantL() {
        return new String(Base64.decode(CONSTANT_L.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantZ() {
        return new String(Base64.decode(CONSTANT_Z.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantA() {
        return new String(Base64.decode(CONSTANT_A.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantP() {
        return new String(Base64.decode(CONSTANT_P.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantY() {
        return new String(Base64.decode(CONSTANT_Y.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantD() {
        return new String(Base64.decode(CONSTANT_D.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String decodeConstantV() {
        return new String(Base64.decode(CONSTANT_V.getEncoded(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
