/*
 * Moshi-mapped JSON object holding a single non-null subscribed boolean.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductNotificationResponse(
    @Json(name = "subscribed") val subscribed: Boolean,
)
