package com.valvotra.api.model

import json.JsonName

/**
 * One entry per field; errors lists its messages, and fieldExtraId is null when no extra
 * identifier is sent.
 */
data class APIFieldError(
    @JsonName(name = "field")
    val field: APIFieldName,
    @JsonName(name = "fieldExtraId")
    val fieldExtraId: APIFieldErrorExtraId?,
    @JsonName(name = "errors")
    val errors: List<String>
)
