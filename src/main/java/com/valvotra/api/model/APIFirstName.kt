/*
 * Wraps one string so first-name values stay a distinct type.
 */
package com.valvotra.api.model

data class APIFirstName(
    val value: String
)
