package com.valvotra.api.model

import json.JsonName

/**
 * Coordinates arrive as strings, not numbers; parse them before doing arithmetic.
 */
data class APICoordinates(
    @JsonName(name = "latitude") val latitude: String,
    @JsonName(name = "longitude") val longitude: String,
)
