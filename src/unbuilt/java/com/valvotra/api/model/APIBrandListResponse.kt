package com.valvotra.api.model

import ud0.k_2

/**
 * Only items is required; the top section's label and list may each be null independently.
 */
data class APIBrandListResponse(
    @k_2(name = "topItemsLabel") val topItemsLabel: String?,
    @k_2(name = "topItems") val topItems: List<APIBrandListItem>?,
    @k_2(name = "itemsLabel") val itemsLabel: String?,
    @k_2(name = "items") val items: List<APIBrandListItem>
)
