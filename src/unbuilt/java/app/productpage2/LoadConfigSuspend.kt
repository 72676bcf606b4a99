/*
 * Scrolls the pager to the item that matches the screen state's selected photo id or item URL. It
 * then clears the pending gallery position by sending an intent with both values null.
 */
package app.productpage2

import androidx.compose.foundation.pager.PagerState
import app.pricing.ProductGalleryItem

suspend fun LoadConfigSuspend(
    pagerState: PagerState,
    items: List<ProductGalleryItem>,
    screenState: ProductPageScreenState,
    onChange: (SetGalleryPhotoPositionIntent) -> Unit
) {
    pagerState.scrollToPage(
        items.indexOfVariant(
            screenState.galleryPhotoSelectedId,
            screenState.gallerySelectedItemUrl
        )
    )
    onChange(SetGalleryPhotoPositionIntent(null, null))
}
