/*
 * Operators for single-string conditions, from equality and substring tests to regex and
 * comma-list membership as applied in ExpressionLogicHelper; getByType matches names exactly and
 * returns UNKNOWN otherwise.
 */
package com.ixlera.sdk.injector.inapp.expressions;

public enum StringLogic {
    EQUAL("EQUAL"),
    NOT_EQUAL("NOT_EQUAL"),
    CONTAIN("CONTAIN"),
    NOT_CONTAIN("NOT_CONTAIN"),
    STARTS_WITH("STARTS_WITH"),
    ENDS_WITH("ENDS_WITH"),
    REGEXP("REGEXP"),
    IN("IN"),
    NOT_IN("NOT_IN"),
    UNKNOWN("UNKNOWN");

    private final String type;

    StringLogic(String s) {
        type = s;
    }

    public static StringLogic getByType(String type) {
        for (StringLogic lower : StringLogic.values()) {
            if (lower.getType().equals(type)) return lower;
        }

        return StringLogic.UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
