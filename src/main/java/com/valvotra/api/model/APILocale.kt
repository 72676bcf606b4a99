/*
 * Wraps one locale string; its property has no @Json name.
 */
package com.valvotra.api.model

data class APILocale(
    val value: String,
)
