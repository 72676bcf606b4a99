package com.valvotra.api.model

import ud0.k_2

/**
 * Items is non-null, so an empty page comes as an empty list; barItems may be absent entirely.
 */
data class APICmsPageResponse(
    @k_2(name = "barItems") val barItems: List<APICmsPageComponent>?,
    @k_2(name = "items") val items: List<APICmsPageComponent>,
)
