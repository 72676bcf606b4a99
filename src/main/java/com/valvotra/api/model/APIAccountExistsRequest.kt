/*
 * Moshi-mapped model carrying one APIEmail under the JSON key "email".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAccountExistsRequest(
    @Json(name = "email") val email: APIEmail
)
