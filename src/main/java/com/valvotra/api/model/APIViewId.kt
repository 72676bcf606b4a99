/*
 * Enum of view identifiers in which each constant's JSON name and value string are the same text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * value repeats the serialized name, so LOYALTY_HOME.value is "LOYALTY_HOME".
 */
enum class APIViewId(val value: String) {
    @Json(name = "LOYALTY_ONBOARDING")
    LOYALTY_ONBOARDING("LOYALTY_ONBOARDING"),
    @Json(name = "LOYALTY_CART")
    LOYALTY_CART("LOYALTY_CART"),
    @Json(name = "LOYALTY_HOME")
    LOYALTY_HOME("LOYALTY_HOME"),
    @Json(name = "LOYALTY_MY_ACCOUNT")
    LOYALTY_MY_ACCOUNT("LOYALTY_MY_ACCOUNT"),
    @Json(name = "LOYALTY_PRODUCT_CARD")
    LOYALTY_PRODUCT_CARD("LOYALTY_PRODUCT_CARD"),
    @Json(name = "LOYALTY_FAVOURITES")
    LOYALTY_FAVOURITES("LOYALTY_FAVOURITES"),
    @Json(name = "LOYALTY_AUTHENTICATION")
    LOYALTY_AUTHENTICATION("LOYALTY_AUTHENTICATION"),
    /**
     * UNKNOWN_TYPE is an ordinary constant whose JSON name is that same literal string.
     */
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
