/*
 * Maps lower-case image type names to constants by exact match, so "IMAGE" in upper case yields
 * UNKNOWN; getByApiName never returns null.
 */
package com.ixlera.sdk.promotions.model.promotion;

import androidx.annotation.NonNull;

public enum PromotionImageType {

    IMAGE("image"), THUMBNAIL("thumbnail"), LARGE("large"), UNKNOWN("UNKNOWN");

    private final String apiName;

    PromotionImageType(String apiName) {
        this.apiName = apiName;
    }

    /**
     * False for null, for unknown names and for the string "UNKNOWN" itself.
     */
    public static boolean contains(String apiName) {
        return !getByApiName(apiName).equals(UNKNOWN);
    }

    @NonNull
    public static PromotionImageType getByApiName(String apiName){
        for (PromotionImageType type : PromotionImageType.values()) {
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
