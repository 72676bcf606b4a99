/*
 * Moshi-read response that wraps a single required money amount under the key "value".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIJalreNoGoldAvailableFundsResponse(
    @Json(name = "value") val value: APIMoney
)
