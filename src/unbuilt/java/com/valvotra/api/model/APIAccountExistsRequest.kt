package com.valvotra.api.model

import json.JsonName

/**
 * The email is wrapped in APIEmail rather than passed as a plain string.
 */
data class APIAccountExistsRequest(
    @JsonName(name = "email") val email: APIEmail
)
