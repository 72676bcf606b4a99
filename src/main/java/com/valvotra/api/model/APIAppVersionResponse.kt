/*
 * Envelope whose data key must hold the build version details.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAppVersionResponse(
    @Json(name = "data") val data: APIAppVersion
)
