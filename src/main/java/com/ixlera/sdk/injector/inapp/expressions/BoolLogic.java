/*
 * Operators for boolean conditions, each tied to its wire name; getByType maps a name to its
 * constant and falls back to UNKNOWN.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum BoolLogic {
    IS_TRUE("IS_TRUE"),
    IS_FALSE("IS_FALSE"),
    DOES_NOT_EXIST("DOES_NOT_EXIST"),
    EXISTS("EXISTS"),
    UNKNOWN("UNKNOWN");

    private final String type;

    BoolLogic(String s) {
        type = s;
    }

    public static BoolLogic getByType(String type) {
        for (BoolLogic lower : BoolLogic.values()) {
            // Comparison is exact and case-sensitive, and a null type matches nothing, so it
            // yields UNKNOWN.
            if (lower.getType().equals(type)) return lower;
        }

        return BoolLogic.UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
