package com.valvotra.api.model

import json.JsonName

/**
 * Both fields are nullable, so callers must handle a missing name or status.
 */
data class APISystemCheckResponseItem(
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "status")
    val status: APISystemCheckStatus?
)
