package com.valvotra.api.model

/**
 * Holds a plain string like APIGiftCardNumber, but is a distinct type and not interchangeable with
 * it.
 */
data class APIGiftCardNumber_1(
    val value: String
)
