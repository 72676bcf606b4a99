/*
 * Moshi JSON model of a multiselect search filter: its type, id, label, a local-search flag, an
 * optional top-items section and the main item list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMultiselectSearchFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "id")
    val id: APISearchFilterId,
    @Json(name = "label")
    val label: String,
    @Json(name = "isLocalSearchEnabled")
    val isLocalSearchEnabled: Boolean,
    @Json(name = "topItemsLabel")
    val topItemsLabel: String?,
    @Json(name = "topItems")
    val topItems: List<APIMultiselectSearchFilterItem>?,
    @Json(name = "itemsLabel")
    val itemsLabel: String?,
    @Json(name = "items")
    val items: List<APIMultiselectSearchFilterItem>
)
