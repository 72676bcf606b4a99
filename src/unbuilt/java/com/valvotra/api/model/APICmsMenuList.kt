package com.valvotra.api.model

import ud0.k_2

/**
 * The header component and visibility rules are optional, but items must be present as a list,
 * possibly empty.
 */
data class APICmsMenuList(
    @k_2(name = "cmsType") val cmsType: APICmsComponentType,
    @k_2(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @k_2(name = "items") val items: List<APICmsMenuListItem>,
    @k_2(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
