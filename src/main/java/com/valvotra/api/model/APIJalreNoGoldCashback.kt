/*
 * Moshi-read record with a required banner flag and a cashback amount that may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIJalreNoGoldCashback(
    @Json(name = "showBanner") val showBanner: Boolean,
    @Json(name = "cashback") val cashback: APIMoney?
)
