package com.valvotra.api.model

import ud0.k_2

/**
 * Pairs a listing slot type with the CMS component to show there; both fields are required.
 */
data class APICmsProductListingItem(
    @k_2(name = "type") val type: APIProductListingItemType,
    @k_2(name = "cmsComponent") val cmsComponent: APICmsComponent,
)
