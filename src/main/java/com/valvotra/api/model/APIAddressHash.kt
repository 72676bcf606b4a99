/*
 * Gives the address hash string its own type, apart from plain strings.
 */
package com.valvotra.api.model

data class APIAddressHash(
    val value: String,
)
