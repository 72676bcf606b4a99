/*
 * Holds a display size as one string in its own type.
 */
package com.valvotra.api.model

data class APIDisplaySize (
    val value: String
)
