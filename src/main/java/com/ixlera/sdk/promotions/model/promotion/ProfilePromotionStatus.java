/*
 * Maps profile promotion status strings to constants by exact, case-sensitive match, falling back
 * to UNKNOWN so getByApiName never returns null.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

/**
 * Enum defining all profile promotion statuses
 */
public enum ProfilePromotionStatus {

    DRAFT("DRAFT"), PUBLISH("PUBLISH"), HIDDEN("HIDDEN"), UNKNOWN("UNKNOWN");

    private final String apiName;

    ProfilePromotionStatus(String apiName) {
        this.apiName = apiName;
    }

    /**
     * False for null, for any unmatched string and for the literal "UNKNOWN", since that lookup
     * also resolves to UNKNOWN.
     */
    public static boolean contains(String apiName) {
        return !getByApiName(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static ProfilePromotionStatus getByApiName(String apiName){
        for (ProfilePromotionStatus type : ProfilePromotionStatus.values()) {
            // Calling equals on the constant's own name means a null argument matches nothing
            // instead of throwing.
            if (type.getApiName().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getApiName() {
        return apiName;
    }
}
