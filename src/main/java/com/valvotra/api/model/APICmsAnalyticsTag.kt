/*
 * Wraps an analytics tag string, which Moshi maps under its property name, value.
 */
package com.valvotra.api.model

data class APICmsAnalyticsTag(
    val value: String
)
