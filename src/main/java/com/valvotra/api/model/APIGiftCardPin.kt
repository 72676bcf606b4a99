/*
 * Wraps a PIN string, so the compiler keeps it apart from card numbers.
 */
package com.valvotra.api.model

data class APIGiftCardPin(
    val value: String
)
