/*
 * Holds a store's name and its ordered list of detail sections, mapped from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreDetailsResponse(
    @Json(name = "storeName") val storeName: String,
    @Json(name = "sections") val sections: List<APIStoreDetailsSection>
)
