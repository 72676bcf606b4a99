/*
 * Holds a product model name as a single string, without a Moshi annotation.
 */
package com.valvotra.api.model

data class APIProductModelName(
    val value: String
)
