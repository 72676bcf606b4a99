/*
 * After/before operators for date conditions, looked up by exact name through getByType, which
 * returns UNKNOWN for any other name, including null.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum DateLogic {
    MORE("MORE"),
    LESS("LESS"),
    UNKNOWN("UNKNOWN");

    private final String type;

    DateLogic(String s) {
        type = s;
    }

    public static DateLogic getByType(String type) {
        for (DateLogic lower : DateLogic.values()) {
            if (lower.getType().equals(type)) return lower;
        }

        return DateLogic.UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
