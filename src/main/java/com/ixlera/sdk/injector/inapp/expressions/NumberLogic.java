/*
 * Numeric comparison operators keyed by their wire names; getByType returns the constant whose
 * name equals the input exactly, so "less" in lower case gives UNKNOWN.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum NumberLogic {
    EQUAL("EQUAL"),
    NOT_EQUAL("NOT_EQUAL"),
    LESS("LESS"),
    MORE("MORE"),
    LESS_OR_EQUAL("LESS_OR_EQUAL"),
    MORE_OR_EQUAL("MORE_OR_EQUAL"),
    UNKNOWN("UNKNOWN");

    private final String type;

    NumberLogic(String s) {
        type = s;
    }

    public static NumberLogic getByType(String type) {
        for (NumberLogic lower : NumberLogic.values()) {
            if (lower.getType().equals(type)) return lower;
        }

        return NumberLogic.UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
