/*
 * Holds one payment method as Moshi reads it from JSON, each property bound to the key of the same
 * name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only description and paymentMethodAdditionalData may be null, and type is kept as a raw String.
 */
data class APIPaymentMethod(
    @Json(name = "code")
    val code: APIPaymentMethodCode,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "logo")
    val logo: APILogo,

    @Json(name = "isAllowed")
    val isAllowed: Boolean,

    @Json(name = "type")
    val type: String,

    @Json(name = "paymentMethodAdditionalData")
    val paymentMethodAdditionalData: APIPaymentMethodAdditionalData?
    )
