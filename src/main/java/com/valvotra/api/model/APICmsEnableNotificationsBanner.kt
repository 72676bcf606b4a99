/*
 * Pairs a banner's component type with optional visibility rules read through Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsEnableNotificationsBanner(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
