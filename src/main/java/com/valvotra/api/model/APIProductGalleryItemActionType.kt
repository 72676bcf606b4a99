/*
 * Lists the actions a gallery item can carry, each mapped by Moshi to and from the same string
 * that value holds.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductGalleryItemActionType(val value: String) {
    @Json(name = "SHOW_SIMILAR")
    SHOW_SIMILAR("SHOW_SIMILAR"),

    @Json(name = "COMPLETE_STYLISATION")
    COMPLETE_STYLISATION("COMPLETE_STYLISATION"),

    @Json(name = "SHOW_SIMILAR_FULLSCREEN")
    SHOW_SIMILAR_FULLSCREEN("SHOW_SIMILAR_FULLSCREEN"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
