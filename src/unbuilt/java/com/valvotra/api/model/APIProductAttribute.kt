package com.valvotra.api.model

import json.JsonName

/**
 * Label and value are both plain strings, so values carry no type or unit.
 */
data class APIProductAttribute(
    @JsonName(name = "label") val label: String,
    @JsonName(name = "value") val value: String
)
