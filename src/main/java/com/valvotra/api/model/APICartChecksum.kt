/*
 * Wraps a cart checksum string in its own type, so equality compares the wrapped string.
 */
package com.valvotra.api.model

data class APICartChecksum(val value: String)
