/*
 * Platform values where each constant's value repeats its Moshi JSON name, so code can use value
 * wherever the wire string is needed.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIHeaderPlatform(val value: String) {
    @Json(name = "android") ANDROID("android"),
    /**
     * The two Apple constants separate phone from tablet by distinct wire strings.
     */
    @Json(name = "apple-iphone") APPLE_IPHONE("apple-iphone"),
    @Json(name = "apple-ipad") APPLE_IPAD("apple-ipad"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
