/*
 * Wraps an agreement identifier string in its own type.
 */
package com.valvotra.api.model

data class APIAgreementId(
    val value: String
)
