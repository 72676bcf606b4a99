/*
 * Wraps an order number string in a type of its own.
 */
package com.valvotra.api.model

data class APIOrderNumber(
    val value: String
)
