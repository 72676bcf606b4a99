package com.ixlera.sdk.promotions.model.promotion;

/**
 * Part of a promotions answer that the SDK carries but does not read.
 */
public final class ProfilePromotionData {
}
