/*
 * Wraps the checkout checksum string in a distinct type.
 */
package com.valvotra.api.model

data class APICheckoutChecksum(val value: String)
