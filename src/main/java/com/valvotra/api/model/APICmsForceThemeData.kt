/*
 * Two separate Moshi-read flags, one forcing a light theme and one a dark theme.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsForceThemeData(
    @Json(name = "shouldForceLightTheme") val shouldForceLightTheme: Boolean,
    @Json(name = "shouldForceDarkTheme") val shouldForceDarkTheme: Boolean
)
