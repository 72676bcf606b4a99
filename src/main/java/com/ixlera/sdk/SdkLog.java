/*
 * Static logging entry points: all four log methods have empty bodies, so every call is a no-op,
 * and indent prefixes a single space.
 */
package com.ixlera.sdk;

public abstract class SdkLog {

    public static void logInfo(Object caller, String message) {}

    public static void logError(Object caller, String message) {}

    public static void logInfo(String origin, String logStr) {}

    public static void logError(String origin, String logStr) {}

    public static String indent(String str) {
        return " " + str;
    }
}
