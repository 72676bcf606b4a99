package com.valvotra.api.model

import ud0.k_2

/**
 * Filter the user applied; selectedIds refer to item ids of the matching filter.
 */
data class APIMultiselectSearchAppliedFilter(
    @k_2(name = "type")
    val type: APISearchFilterType,
    @k_2(name = "id")
    val id: APISearchFilterId,
    @k_2(name = "selectedIds")
    val selectedIds: List<APISearchFilterItemId>
)
