package com.valvotra.api.model

import json.JsonName

/**
 * The existence flag sits inside a nested status object, not a bare boolean.
 */
data class APIAccountExists(
    @JsonName(name = "status") val status: APIAccountExistenceStatus
)
