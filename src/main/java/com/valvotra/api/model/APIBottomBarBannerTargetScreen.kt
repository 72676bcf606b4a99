/*
 * Lists the screens a bottom-bar banner response can name, and each constant's JSON name and value
 * match its own name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIBottomBarBannerTargetScreen(val value: String) {
    @Json(name = "HOME") HOME("HOME"),
    @Json(name = "SEARCH") SEARCH("SEARCH"),
    @Json(name = "FAVOURITES") FAVOURITES("FAVOURITES"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
