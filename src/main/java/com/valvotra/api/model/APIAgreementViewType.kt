/*
 * Enumerates the views an agreement can belong to; Moshi maps each JSON name to the constant with
 * the identical name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIAgreementViewType(val value: String) {
    @Json(name = "ACCOUNT") ACCOUNT("ACCOUNT"),
    @Json(name = "CONTACT") CONTACT("CONTACT"),
    @Json(name = "CUSTOMER_REGISTRATION") CUSTOMER_REGISTRATION("CUSTOMER_REGISTRATION"),
    @Json(name = "CUSTOMER_REGISTRATION_SSO") CUSTOMER_REGISTRATION_SSO("CUSTOMER_REGISTRATION_SSO"),
    @Json(name = "LOYALTY_CLUB") LOYALTY_CLUB("LOYALTY_CLUB"),
    @Json(name = "NEWSLETTER_REGISTRATION") NEWSLETTER_REGISTRATION("NEWSLETTER_REGISTRATION"),
    @Json(name = "PRODUCT_STOCK_ALERT") PRODUCT_STOCK_ALERT("PRODUCT_STOCK_ALERT"),
    @Json(name = "LOYALTY_ONBOARDING") LOYALTY_ONBOARDING("LOYALTY_ONBOARDING"),
    @Json(name = "LOYALTY_CART") LOYALTY_CART("LOYALTY_CART"),
    @Json(name = "LOYALTY_HOME") LOYALTY_HOME("LOYALTY_HOME"),
    @Json(name = "LOYALTY_MY_ACCOUNT") LOYALTY_MY_ACCOUNT("LOYALTY_MY_ACCOUNT"),
    @Json(name = "LOYALTY_PRODUCT_CARD") LOYALTY_PRODUCT_CARD("LOYALTY_PRODUCT_CARD"),
    @Json(name = "LOYALTY_FAVOURITES") LOYALTY_FAVOURITES("LOYALTY_FAVOURITES"),
    @Json(name = "LOYALTY_AUTHENTICATION") LOYALTY_AUTHENTICATION("LOYALTY_AUTHENTICATION"),
    /**
     * UNKNOWN_TYPE is mapped from the literal JSON name "UNKNOWN_TYPE", like every other constant.
     */
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
