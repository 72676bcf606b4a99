/*
 * Wraps a subscription gift card number in a type separate from APIGiftCardNumber.
 */
package com.valvotra.api.model

data class APISubscriptionGiftCardNumber(
    val value: String
)
