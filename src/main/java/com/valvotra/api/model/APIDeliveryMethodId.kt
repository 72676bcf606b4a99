/*
 * Wraps a delivery method id string; APIDeliveryMethodsPerStore uses it too.
 */
package com.valvotra.api.model

data class APIDeliveryMethodId(
    val value: String
)
