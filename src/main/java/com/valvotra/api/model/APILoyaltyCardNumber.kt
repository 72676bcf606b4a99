package com.valvotra.api.model

/**
 * The customer loyalty card number.
 */
data class APILoyaltyCardNumber(
    val value: String,
)
