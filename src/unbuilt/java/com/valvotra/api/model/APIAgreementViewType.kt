package com.valvotra.api.model

import ud0.k_2

/**
 * Each constant's annotation name and value match its own name; a new constant must keep all three
 * identical, or it will serialize under a different key than it reads.
 */
enum class APIAgreementViewType(val value: String) {
    @k_2(name = "ACCOUNT") ACCOUNT("ACCOUNT"),
    @k_2(name = "CONTACT") CONTACT("CONTACT"),
    @k_2(name = "CUSTOMER_REGISTRATION") CUSTOMER_REGISTRATION("CUSTOMER_REGISTRATION"),
    @k_2(name = "CUSTOMER_REGISTRATION_SSO") CUSTOMER_REGISTRATION_SSO("CUSTOMER_REGISTRATION_SSO"),
    @k_2(name = "LOYALTY_CLUB") LOYALTY_CLUB("LOYALTY_CLUB"),
    @k_2(name = "NEWSLETTER_REGISTRATION") NEWSLETTER_REGISTRATION("NEWSLETTER_REGISTRATION"),
    @k_2(name = "PRODUCT_STOCK_ALERT") PRODUCT_STOCK_ALERT("PRODUCT_STOCK_ALERT"),
    @k_2(name = "LOYALTY_ONBOARDING") LOYALTY_ONBOARDING("LOYALTY_ONBOARDING"),
    @k_2(name = "LOYALTY_CART") LOYALTY_CART("LOYALTY_CART"),
    @k_2(name = "LOYALTY_HOME") LOYALTY_HOME("LOYALTY_HOME"),
    @k_2(name = "LOYALTY_MY_ACCOUNT") LOYALTY_MY_ACCOUNT("LOYALTY_MY_ACCOUNT"),
    @k_2(name = "LOYALTY_PRODUCT_CARD") LOYALTY_PRODUCT_CARD("LOYALTY_PRODUCT_CARD"),
    @k_2(name = "LOYALTY_FAVOURITES") LOYALTY_FAVOURITES("LOYALTY_FAVOURITES"),
    @k_2(name = "LOYALTY_AUTHENTICATION") LOYALTY_AUTHENTICATION("LOYALTY_AUTHENTICATION"),
    /**
     * UNKNOWN_TYPE covers view types not listed here.
     */
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
