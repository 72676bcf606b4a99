/*
 * Moshi-mapped response pairing the jalreNoData payload with its registration result.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegisterResponse(
    @Json(name = "jalreNoData")
    val jalreNoData: APIJalreNoData,
    @Json(name = "result")
    val result: APIJalreNoRegistrationResult
)
