package com.valvotra.api.model

import json.JsonName

/**
 * All properties are non-nullable. The image is a nested link object, and instructionSteps may
 * still be an empty list.
 */
data class APISelleVel(
    @JsonName(name = "id") val id: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "image") val image: APIThemeMediaImageLink,
    @JsonName(name = "header") val header: String,
    @JsonName(name = "description") val description: String,
    @JsonName(name = "code") val code: String,
    @JsonName(name = "instructionSteps") val instructionSteps: List<String>,
    @JsonName(name = "footer") val footer: String
)
