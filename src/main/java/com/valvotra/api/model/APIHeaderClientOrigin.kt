/*
 * Client-origin values for Android and iOS, each holding in value the same string that Moshi reads
 * and writes as its JSON name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIHeaderClientOrigin(val value: String) {
    @Json(name = "mod-mobile-android") MOD_MOBILE_ANDROID("mod-mobile-android"),
    @Json(name = "mod-mobile-ios") MOD_MOBILE_IOS("mod-mobile-ios"),
    @Json(name = "eob-mobile-android") EOB_MOBILE_ANDROID("eob-mobile-android"),
    @Json(name = "eob-mobile-ios") EOB_MOBILE_IOS("eob-mobile-ios"),
    /**
     * Bound to the literal JSON text UNKNOWN_TYPE, just like the other constants.
     */
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
