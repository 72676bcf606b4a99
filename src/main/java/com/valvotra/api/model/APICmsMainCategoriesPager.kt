/*
 * Moshi model of a CMS pager holding a non-null list of category tabs.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMainCategoriesPager(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "tabs") val tabs: List<APICmsMainCategoriesPagerTab>
)
