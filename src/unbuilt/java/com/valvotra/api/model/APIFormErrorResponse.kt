package com.valvotra.api.model

import json.JsonName

/**
 * Only fieldErrors is non-null; title, message, type and technicalTitle may each be absent.
 */
data class APIFormErrorResponse(
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "message")
    val message: String?,
    @JsonName(name = "fieldErrors")
    val fieldErrors: List<APIFieldError>,
    @JsonName(name = "type")
    val type: String?,
    @JsonName(name = "technicalTitle")
    val technicalTitle: String?
)
