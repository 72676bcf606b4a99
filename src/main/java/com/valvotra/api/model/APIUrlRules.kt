/*
 * Moshi model pairing the allowUrlRegex and requiresAuthRegex patterns read from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUrlRules(
    @Json(name = "allowUrlRegex") val allowUrlRegex: APIUrlRegex,
    @Json(name = "requiresAuthRegex") val requiresAuthRegex: APIUrlRegex
)
