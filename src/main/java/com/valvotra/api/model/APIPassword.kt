/*
 * Wraps a password string in a type of its own.
 */
package com.valvotra.api.model

data class APIPassword(
    val value: String
)
