package com.valvotra.api.model

import json.JsonName

/**
 * Carries the user together with that user's tokens as a single unit.
 */
data class APIUserCredential(
    @JsonName(name = "user") val user: APIUser,
    @JsonName(name = "userTokens") val userTokens: APIUserTokens
)
