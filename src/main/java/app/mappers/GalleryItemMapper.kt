package app.mappers

import app.pricing.GalleryItemActionType
import app.pricing.ProductGalleryItem
import app.visual.toMediaItem
import com.valvotra.api.model.APIProductGalleryItem

/**
 * A gallery item as the product page keeps it; a link of a type this version does not know is
 * rejected (the item cannot be shown).
 */
fun APIProductGalleryItem.toSerializable(): ProductGalleryItem = ProductGalleryItem(
    id = id,
    mediaLink = mediaLink.toMediaItem(),
    fullscreenMediaLink = fullscreenMediaLink?.toMediaItem(),
    galleryItemActionType = galleryItemActionType?.let { type ->
        GalleryItemActionType.entries.firstOrNull { it.name == type.name } ?: GalleryItemActionType.UNKNOWN
    },
    canBeShownOnFullScreenGallery = canBeShownOnFullScreenGallery,
)
