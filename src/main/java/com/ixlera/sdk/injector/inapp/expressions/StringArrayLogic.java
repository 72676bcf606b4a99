/*
 * Membership operators for string-array conditions; getByType resolves an exact, case-sensitive
 * name to IN or NOT_IN and anything else, null included, to UNKNOWN.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum StringArrayLogic {
    IN("IN"),
    NOT_IN("NOT_IN"),
    UNKNOWN("UNKNOWN");

    private final String type;

    StringArrayLogic(String s) {
        type = s;
    }

    public static StringArrayLogic getByType(String type) {
        for (StringArrayLogic lower : StringArrayLogic.values()) {
            if (lower.getType().equals(type)) return lower;
        }

        return StringArrayLogic.UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
