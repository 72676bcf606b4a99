/*
 * Wraps a reset token string in a single-field data class.
 */
package com.valvotra.api.model

data class APIResetToken(
    val value: String,
)
