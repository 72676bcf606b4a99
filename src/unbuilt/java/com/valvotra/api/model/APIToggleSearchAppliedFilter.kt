package com.valvotra.api.model

import ud0.k_2

/**
 * Identifies an applied toggle filter by type and id only, without a label.
 */
data class APIToggleSearchAppliedFilter(
    @k_2(name = "type")
    val type: APISearchFilterType,
    @k_2(name = "id")
    val id: APISearchFilterId
)
