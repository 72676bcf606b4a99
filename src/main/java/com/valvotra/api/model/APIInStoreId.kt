/*
 * Wraps one string; with no @Json annotation, Moshi uses the property name value.
 */
package com.valvotra.api.model

data class APIInStoreId(
    val value: String,
)
