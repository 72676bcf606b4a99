package com.valvotra.api.model

import ud0.k_2

/**
 * A null items list differs from an empty one; callers must handle both.
 */
data class APIDefaultProductListingItem(
    @k_2(name = "type") val type: APIProductListingItemType,
    @k_2(name = "items") val items: List<APIProductItem>?
)
