package com.valvotra.api.model

import ud0.k_2

/**
 * Banners and target screens are separate lists with no field tying one banner to one screen.
 */
data class APIBottomBarBannersResponse(
    @k_2(name = "banners") val banners: List<APIBottomBarBanner>,
    @k_2(name = "targetScreens") val targetScreens: List<APIBottomBarBannerTargetScreen>
)
