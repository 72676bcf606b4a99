/*
 * Wraps a product SKU string in its own type; the value is never checked.
 */
package com.valvotra.api.model

data class APIProductSku(
    val value: String,
)
