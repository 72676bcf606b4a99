package com.valvotra.api.model

import json.JsonName

/**
 * A query-type filter the user applied, sent as a JSON object with a type field and a value field.
 */
data class APIQuerySearchAppliedFilter(
    @JsonName(name = "type")
    val type: APISearchFilterType,
    @JsonName(name = "value")
    val value: String
)
