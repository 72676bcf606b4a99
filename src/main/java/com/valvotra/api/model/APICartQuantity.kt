/*
 * Wraps a cart quantity as an Int with no range check, so zero or negative values pass through
 * unchanged.
 */
package com.valvotra.api.model

data class APICartQuantity(val value: Int)
