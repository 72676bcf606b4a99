package com.valvotra.api.model

import json.JsonName

/**
 * Category ids and names are separate lists, so nothing here ties an id to a name.
 */
data class APIProductAnalyticsMeta(
    @JsonName(name = "categoryIds") val categoryIds: List<APICategoryId>,
    @JsonName(name = "categoryNames") val categoryNames: List<APICategoryName>,
    @JsonName(name = "manufacturerCode") val manufacturerCode: String,
    @JsonName(name = "hasBadgeEco") val hasBadgeEco: Boolean,
    @JsonName(name = "hasBadgeNew") val hasBadgeNew: Boolean
)
