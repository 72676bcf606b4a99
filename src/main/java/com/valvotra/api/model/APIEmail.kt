/*
 * Holds an email as one string in its own type.
 */
package com.valvotra.api.model

data class APIEmail (
    val value: String
)
