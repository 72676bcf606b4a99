/*
 * Wraps a delivery method code string as its own type.
 */
package com.valvotra.api.model

data class APIDeliveryMethodCode(
    val value: String
)
