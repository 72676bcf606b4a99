/*
 * Maps API alignment strings to the LEFT, RIGHT or UNKNOWN constants, with UNKNOWN as the fallback
 * for anything unmatched.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public enum Alignment {
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    UNKNOWN("UNKNOWN");

    private final String apiName;

    Alignment(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * Compares each constant's apiName exactly and case-sensitively, so "left" or a null value
     * returns UNKNOWN rather than throwing.
     */
    public static Alignment getAlignment(String apiValue) {
        for (Alignment alignment : Alignment.values()) {
            if (alignment.getApiName().equals(apiValue)) {
                return alignment;
            }
        }
        return UNKNOWN;
    }
}
