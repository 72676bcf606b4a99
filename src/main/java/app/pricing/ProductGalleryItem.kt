/*
 * A gallery entry with media link, optional fullscreen link and action, and a fullscreen-gallery
 * flag.
 */
package app.pricing

import app.jalreno.MediaLink
import java.io.Serializable

data class ProductGalleryItem(
    val id: Int,
    val mediaLink: MediaLink,
    val fullscreenMediaLink: MediaLink?,
    val galleryItemActionType: GalleryItemActionType?,
    val canBeShownOnFullScreenGallery: Boolean
) : Serializable
