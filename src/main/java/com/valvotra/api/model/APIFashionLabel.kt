/*
 * Holds a fashion label as one string in its own type.
 */
package com.valvotra.api.model

data class APIFashionLabel (
    val value: String
)
