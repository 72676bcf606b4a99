package com.valvotra.api.model

import ud0.k_2

/**
 * An empty `items` list is allowed; the type does not require any entries.
 */
internal data class APISearchMenuComponent(
    @k_2(name = "items")
    val items: List<APISearchMenuComponentItem>
)
