package com.valvotra.api.model

import ud0.k_2

/**
 * Nullable topItems and labels may be absent; items is always present, possibly empty. Local
 * search flag comes from the server.
 */
data class APIMultiselectSearchFilter(
    @k_2(name = "type")
    val type: APISearchFilterType,
    @k_2(name = "id")
    val id: APISearchFilterId,
    @k_2(name = "label")
    val label: String,
    @k_2(name = "isLocalSearchEnabled")
    val isLocalSearchEnabled: Boolean,
    @k_2(name = "topItemsLabel")
    val topItemsLabel: String?,
    @k_2(name = "topItems")
    val topItems: List<APIMultiselectSearchFilterItem>?,
    @k_2(name = "itemsLabel")
    val itemsLabel: String?,
    @k_2(name = "items")
    val items: List<APIMultiselectSearchFilterItem>
)
