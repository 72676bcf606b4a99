/*
 * Describes one account menu entry that Moshi maps from JSON: a label, an optional icon, an
 * action, an optional deeplink and an optional logged-in-only flag.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAccountMenuPageSectionItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "icon")
    val icon: APIThemeMediaImageLink?,
    @Json(name = "action")
    val action: APIAccountMenuPageSectionItemAction,
    @Json(name = "isAvailableOnlyForLoggedInUser")
    val isAvailableOnlyForLoggedInUser: Boolean?,
    @Json(name = "actionDeeplink")
    val actionDeeplink: APIDeeplink?,
)
