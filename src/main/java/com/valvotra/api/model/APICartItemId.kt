/*
 * A typed wrapper for a cart item id string, whose data-class equality compares the wrapped value.
 */
package com.valvotra.api.model

data class APICartItemId(val value: String)
