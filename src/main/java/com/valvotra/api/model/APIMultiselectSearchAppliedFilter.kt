/*
 * Moshi JSON model of a multiselect filter's selection, naming the filter and its chosen item ids.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMultiselectSearchAppliedFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "id")
    val id: APISearchFilterId,
    @Json(name = "selectedIds")
    val selectedIds: List<APISearchFilterItemId>
)
