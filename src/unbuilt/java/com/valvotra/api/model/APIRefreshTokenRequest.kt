package com.valvotra.api.model

import json.JsonName

/**
 * The request body for refreshing a token, with a single refreshToken field.
 */
data class APIRefreshTokenRequest(
    @JsonName(name = "refreshToken")
    val refreshToken: String
)
