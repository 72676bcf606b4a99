/*
 * Lists the field names a promotion list can be sorted by, each paired with the exact key string
 * sent to the API.
 */
package com.ixlera.sdk.promotions.model.promotion;

/**
 * Enum defining all promotion sorting keys
 */
public enum PromotionSortingKey {

    EXPIRE_AT("expireAt"), CREATED_AT("createdAt"), LASTING_AT("lastingAt"), REQUIRE_REDEEMED_POINTS("requireRedeemedPoints"), UPDATED_AT("updatedAt"), TYPE("type"), PRIORITY("priority");

    private final String key;

    PromotionSortingKey(String key) {
        this.key = key;
    }

    /**
     * Unlike the other lookups in this package, returns null rather than an UNKNOWN constant when
     * nothing matches, so callers must check before calling getKey.
     */
    public static PromotionSortingKey getByPromotionSortingKey(String apiName) {
        for (PromotionSortingKey type : PromotionSortingKey.values()) {
            if (type.getKey().equals(apiName)) {
                return type;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }
}
