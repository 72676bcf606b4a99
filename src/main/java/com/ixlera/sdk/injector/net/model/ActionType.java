/*
 * Maps action type strings to constants, with UNKNOWN as the fallback.
 */
package com.ixlera.sdk.injector.net.model;

public enum ActionType {
    DEEP_LINK("DEEP_LINKING"),
    OPEN_URL("OPEN_URL"),
    OPEN_IN_APP("OPEN_APP"),
    UNKNOWN("UNKNOWN");

    private final String apiName;

    ActionType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * Matches the apiName, not the constant name: "DEEP_LINKING" gives DEEP_LINK, while
     * "DEEP_LINK" or null gives UNKNOWN.
     */
    public static ActionType getActionType(String type) {
        for (ActionType each : ActionType.values()) {
            if (each.getApiName().equals(type)) {
                return each;
            }
        }
        return UNKNOWN;
    }
}
