/*
 * Wraps a page category string in a type of its own.
 */
package com.valvotra.api.model

data class APIPageCategory(
    val value: String
)
