package com.valvotra.api.model

import ud0.k_2

/**
 * Toggle filter pairing a type and id with a non-null display label.
 */
data class APIToggleSearchFilter
(
    @k_2(name = "type")
    val type : APISearchFilterType,
    @k_2(name = "id")
    val id : APISearchFilterId,
    @k_2(name = "label")
    val label : String,
)
