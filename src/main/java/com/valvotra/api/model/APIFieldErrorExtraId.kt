/*
 * Wraps one string so extra field-error ids stay a distinct type.
 */
package com.valvotra.api.model

data class APIFieldErrorExtraId(
    val value: String
)
