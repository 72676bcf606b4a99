/*
 * Moshi maps this request body, whose only field is an SMS code.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegisterRequest(
    @Json(name = "smsCode")
    val smsCode: String
)
