/*
 * Wraps an order hash string in a type of its own.
 */
package com.valvotra.api.model

data class APIOrderHash(
    val value: String
)
