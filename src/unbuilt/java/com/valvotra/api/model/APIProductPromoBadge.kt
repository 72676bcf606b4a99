package com.valvotra.api.model

import json.ApiField

/**
 * Badge text is required; either color may be absent from the payload.
 */
data class APIProductPromoBadge(
    @ApiField(name = "text") val text: String,
    @ApiField(name = "contentColor") val contentColor: APIThemeColorHex?,
    @ApiField(name = "backgroundColor") val backgroundColor: APIThemeColorHex?
)
