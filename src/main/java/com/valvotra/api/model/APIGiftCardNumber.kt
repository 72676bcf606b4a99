/*
 * Wraps a gift card number string in a type distinct from APIGiftCardPin.
 */
package com.valvotra.api.model

data class APIGiftCardNumber(
    val value: String
)
