/*
 * Wraps a product id string in its own type, compared by that string.
 */
package com.valvotra.api.model

data class APIProductId(val value: String)
