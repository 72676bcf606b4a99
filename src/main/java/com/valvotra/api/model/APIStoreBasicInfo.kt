/*
 * Moshi maps a store's id, name and internal flag from matching JSON keys.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreBasicInfo(
    @Json(name = "storeId")
    val storeId: APIStoreId,
    @Json(name = "name")
    val name: String,
    @Json(name = "internal")
    val internal: Boolean
)
