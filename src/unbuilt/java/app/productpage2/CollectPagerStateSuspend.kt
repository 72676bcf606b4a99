/*
 * Watches the pager's current page through a snapshot flow and reports the image URL of the item
 * on that page as a gallery position intent.
 */
package app.productpage2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.pricing.ProductGalleryItem
import bj0.g1_2

suspend fun CollectPagerStateSuspend(
    pagerState: PagerState,
    items: List<ProductGalleryItem>,
    onChange: (SetGalleryPhotoPositionIntent) -> Unit
) {
    g1_2.i(snapshotFlow { pagerState.currentPage })
        .collect { page ->
            onChange(SetGalleryPhotoPositionIntent(photoId = items[page].imageUrl))
        }
}
