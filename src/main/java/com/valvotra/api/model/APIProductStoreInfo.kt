/*
 * Maps a product's store details with Moshi; only infoBadge is nullable, and sections is a list
 * that can be empty.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductStoreInfo(
    @Json(name = "basicInfo")
    val basicInfo: APIStoreBasicInfo,
    @Json(name = "infoBadge")
    val infoBadge: APIStoreInfoBadge?,
    @Json(name = "sections")
    val sections: List<APIProductStoreInfoSectionItem>,
)
