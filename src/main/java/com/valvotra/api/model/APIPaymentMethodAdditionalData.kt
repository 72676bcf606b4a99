/*
 * Carries the single non-null posId key that APIPaymentMethod may attach as additional data.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPaymentMethodAdditionalData(
    @Json(name = "posId")
    val posId: String
)
