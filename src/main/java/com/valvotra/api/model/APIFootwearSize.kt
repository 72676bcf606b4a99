/*
 * Wraps one size string so it cannot be mixed up with other strings.
 */
package com.valvotra.api.model

data class APIFootwearSize(
    val value: String
)
