/*
 * Wraps one String in a data class, giving equality by value.
 */
package com.valvotra.api.model

data class APIPostcode(
    val value: String,
)
