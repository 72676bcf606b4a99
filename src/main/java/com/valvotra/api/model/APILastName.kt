/*
 * Wraps a last name as one non-null string, with no Moshi name annotations.
 */
package com.valvotra.api.model

data class APILastName(
    val value: String
)
