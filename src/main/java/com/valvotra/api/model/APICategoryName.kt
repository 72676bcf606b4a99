/*
 * Wraps a name string, though APICategory keeps its name as plain String.
 */
package com.valvotra.api.model

data class APICategoryName(
    val value: String,
)
