/*
 * Single-string wrapper; Moshi would read it from a JSON object with a value key.
 */
package com.valvotra.api.model

data class APIKeyboardLayout(
    val value: String,
)
