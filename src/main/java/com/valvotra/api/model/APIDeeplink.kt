/*
 * Wraps a single deeplink string in its own distinct type.
 */
package com.valvotra.api.model

data class APIDeeplink(
    val value: String
)
