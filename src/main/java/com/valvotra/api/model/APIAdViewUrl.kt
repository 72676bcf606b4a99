/*
 * Wraps an ad view URL string in its own type.
 */
package com.valvotra.api.model

data class APIAdViewUrl(
    val value: String
)
