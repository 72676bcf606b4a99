/*
 * Moshi-mapped Klarna payment method with required id, title and logo, and a description that may
 * be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIKlarnaPaymentMethod(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "logo")
    val logo: APILogo
)
