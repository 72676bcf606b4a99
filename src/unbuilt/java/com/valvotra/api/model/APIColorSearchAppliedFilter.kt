package com.valvotra.api.model

import json.JsonName

data class APIColorSearchAppliedFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "id") val id: APISearchFilterId,
    @JsonName(name = "selectedIds") val selectedIds: List<APISearchFilterItemId>,
)
