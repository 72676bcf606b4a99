/*
 * Wraps a subscription gift card PIN in a type separate from APIGiftCardPin.
 */
package com.valvotra.api.model

data class APISubscriptionGiftCardPin(
    val value: String
)
