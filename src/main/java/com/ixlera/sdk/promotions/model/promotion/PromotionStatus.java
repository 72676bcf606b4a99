/*
 * Maps promotion status strings to constants by exact, case-sensitive match, falling back to
 * UNKNOWN so getByPromotionStatus never returns null.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

/**
 * Enum defining all promotion status
 */
public enum PromotionStatus {

    ASSIGNED("ASSIGNED"), ACTIVE("ACTIVE"), REDEEMED("REDEEMED"), UNKNOWN("UNKNOWN");

    private final String status;

    PromotionStatus(String status) {
        this.status = status;
    }

    /**
     * False for null, unmatched strings and the literal "UNKNOWN"; profile statuses such as
     * "PUBLISH" also return false here.
     */
    public static boolean contains(String apiName) {
        return !getByPromotionStatus(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static PromotionStatus getByPromotionStatus(String apiName) {
        for (PromotionStatus type : PromotionStatus.values()) {
            if (type.getStatus().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getStatus() {
        return status;
    }
}
