package com.valvotra.api.model

import ud0.k_2

/**
 * Minimal store reference, with its id, display name and the internal flag exactly as the payload
 * sends them.
 */
data class APIStoreBasicInfo(
    @k_2(name = "storeId")
    val storeId: APIStoreId,
    @k_2(name = "name")
    val name: String,
    @k_2(name = "internal")
    val internal: Boolean
)
