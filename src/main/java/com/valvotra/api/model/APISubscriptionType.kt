/*
 * Subscription tiers, where each constant's value is the same string it is parsed from in JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APISubscriptionType(val value: String) {
    @Json(name = "GOLD")
    GOLD("GOLD"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
