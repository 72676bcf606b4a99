package com.valvotra.api.model

import json.JsonName

/**
 * Every field is nullable, so a conflict body with any subset of keys, or none, still parses.
 */
data class APIConflictErrorResponse(
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "message") val message: String?,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "technicalTitle") val technicalTitle: String?
)
