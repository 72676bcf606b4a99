package com.ixlera.sdk.promotions.model.promotion;

/**
 * Keys by which a promotion can be identified for activation
 */
public enum PromotionActivationKey {

    /**
     * The lowercase strings are the key values sent to the API; PromotionIdentifier.getKey maps
     * them back by upper-casing them.
     */
    CODE("code"), UUID("uuid");

    private final String key;

    PromotionActivationKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
