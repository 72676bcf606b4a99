/*
 * Holds one product gallery entry as decoded by Moshi; the id, mediaLink and flag are non-null,
 * while the fullscreen link and action type may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductGalleryItem(
    @Json(name = "id") val id: Int,
    @Json(name = "mediaLink") val mediaLink: APIMediaLink,
    @Json(name = "fullscreenMediaLink") val fullscreenMediaLink: APIMediaLink?,
    @Json(name = "galleryItemActionType") val galleryItemActionType: APIProductGalleryItemActionType?,
    @Json(name = "canBeShownOnFullScreenGallery") val canBeShownOnFullScreenGallery: Boolean,
)
