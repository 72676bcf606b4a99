/*
 * Wraps an ad click URL string in its own type.
 */
package com.valvotra.api.model

data class APIAdClickUrl(
    val value: String
)
