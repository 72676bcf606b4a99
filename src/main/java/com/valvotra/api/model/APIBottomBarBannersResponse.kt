/*
 * Keeps banners and targetScreens as two separate lists, and neither list may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBottomBarBannersResponse(
    @Json(name = "banners") val banners: List<APIBottomBarBanner>,
    @Json(name = "targetScreens") val targetScreens: List<APIBottomBarBannerTargetScreen>
)
