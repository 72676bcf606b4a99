/*
 * Holds one string value, giving analytics labels their own distinct type.
 */
package com.valvotra.api.model

data class APIAnalyticsLabel(
    val value: String
)
