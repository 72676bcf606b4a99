/*
 * Maps discount type strings from the API to constants by exact, case-sensitive match, returning
 * UNKNOWN instead of null for unmatched or null input.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

/**
 * Enum defining all discount types
 */
public enum PromotionDiscountType {

    /**
     * TWO_FOR_ONE's API name is "2_FOR_1", so lookups must go through getByApiName;
     * valueOf("2_FOR_1") would throw.
     */
    NONE("NONE"), PERCENT("PERCENT"), AMOUNT("AMOUNT"), MULTIBUY("MULTIBUY"), TWO_FOR_ONE("2_FOR_1"), POINTS("POINTS"), EXACT_PRICE("EXACT_PRICE"), DIGITAL_CASHBACK("DIGITAL_CASHBACK"), UNKNOWN("UNKNOWN");

    private final String apiName;

    PromotionDiscountType(String apiName) {
        this.apiName = apiName;
    }

    /**
     * False for null, for unmatched strings and for "UNKNOWN" itself.
     */
    public static boolean contains(String apiName) {
        return !getByApiName(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static PromotionDiscountType getByApiName(String apiName) {
        for (PromotionDiscountType type : PromotionDiscountType.values()) {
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
