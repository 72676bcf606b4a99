/*
 * Moshi model of one search menu tab, mapping JSON keys to a title, category id, optional menu
 * component and a default-selection flag.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchMenuTab(
    @Json(name = "title")
    val title: String,
    @Json(name = "categoryId")
    val categoryId: APICategoryId,
    @Json(name = "searchMenuComponent")
    val searchMenuComponent: APISearchMenuComponent?,
    @Json(name = "isSelectedByDefault")
    val isSelectedByDefault: Boolean,
)
