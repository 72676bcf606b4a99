package app.mappers

import app.jalreno.MediaLink
import app.media2.ImageMediaItem
import app.media2.MediaVideoLink
import app.media2.VideoMediaItem
import app.pricing.GalleryItemActionType
import app.pricing.ProductGalleryItem
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIProductGalleryItem
import storemapping.StoreCartMapper

/**
 * A gallery item as the product page keeps it; a link of a type this version does not know is
 * rejected (the item cannot be shown).
 */
fun APIProductGalleryItem.toSerializable(): ProductGalleryItem = ProductGalleryItem(
    id = id,
    mediaLink = mediaLink.toMediaLink(),
    fullscreenMediaLink = fullscreenMediaLink?.toMediaLink(),
    galleryItemActionType = galleryItemActionType?.let { type ->
        GalleryItemActionType.entries.firstOrNull { it.name == type.name } ?: GalleryItemActionType.UNKNOWN
    },
    canBeShownOnFullScreenGallery = canBeShownOnFullScreenGallery,
)

private fun APIMediaLink.toMediaLink(): MediaLink = when (this) {
    is APIMediaLink.Image -> ImageMediaItem(StoreCartMapper.toImageLink(value))
    is APIMediaLink.Video -> VideoMediaItem(MediaVideoLink(value.videoUrl.value, value.imageUrl.value))
    APIMediaLink.UnknownType -> throw IllegalArgumentException("Not supported APIMediaLink value!")
}
