package com.valvotra.api.model

import json.JsonName

/**
 * A query-type filter the server offers, with only its type and no extra settings.
 */
data class APIQuerySearchFilter(
    @JsonName(name = "type")
    val type: APISearchFilterType
)
