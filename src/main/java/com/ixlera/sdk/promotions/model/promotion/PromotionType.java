/*
 * Maps promotion type strings from the API to constants by exact, case-sensitive match, returning
 * UNKNOWN rather than null when nothing matches.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

/**
 * Enum defining all promotion types
 */
public enum PromotionType {

    GENERAL("GENERAL"), CUSTOM("CUSTOM"), MEMBERS_ONLY("MEMBERS_ONLY"), HANDBILL("HANDBILL"), UNKNOWN("UNKNOWN");

    private final String type;

    PromotionType(String type) {
        this.type = type;
    }

    /**
     * False for null, unlisted types and the literal "UNKNOWN", which resolves to the fallback
     * constant.
     */
    public static boolean contains(String apiName) {
        return !getByPromotionType(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static PromotionType getByPromotionType(String apiName) {
        for (PromotionType type : PromotionType.values()) {
            if (type.getType().equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String getType() {
        return type;
    }
}
