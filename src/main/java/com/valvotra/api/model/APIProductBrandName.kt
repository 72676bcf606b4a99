/*
 * Wraps a brand name string in its own type, distinct from other plain strings.
 */
package com.valvotra.api.model

data class APIProductBrandName(
    val value: String,
)
