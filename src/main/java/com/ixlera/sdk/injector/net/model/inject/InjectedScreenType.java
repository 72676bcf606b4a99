/*
 * Maps screen type names from API responses to enum constants, falling back to UNKNOWN for any
 * name it does not recognise.
 */
package com.ixlera.sdk.injector.net.model.inject;

import androidx.annotation.NonNull;

/**
 * Contract enum that determines the screen views type.
 */
public enum InjectedScreenType {

    WALKTHROUGH("walkthrough"),
    UNKNOWN("unknown");

    private final String apiName;

    InjectedScreenType(String apiName) {
        this.apiName = apiName;
    }

    /**
     * The name "unknown" matches the UNKNOWN constant, so it also yields false.
     */
    public static boolean contains(String apiName) {
        return !getByApiName(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static InjectedScreenType getByApiName(String apiName) {
        // Linear scan with case-sensitive equals, so "Walkthrough" or null both end in UNKNOWN.
        for (InjectedScreenType type : InjectedScreenType.values())
            if (type.getApiName().equals(apiName)) return type;
        return UNKNOWN;
    }

    public String getApiName() {
        return apiName;
    }

}
