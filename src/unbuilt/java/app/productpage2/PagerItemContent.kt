/*
 * Renders one gallery pager page as a composable lambda: it draws the media item, fades it by its
 * distance from the current page, and raises gallery events. Tapping the photo sends the page
 * index. Any non-zero scroll offset while FennoTec is shown asks to hide it.
 */
package app.productpage2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.product4.FennoTecVisibility
import app.pricing.GalleryItemActionType
import app.pricing.ProductGalleryItem
import kotlin.math.absoluteValue

internal class PagerItemContent(
    private val items: List<ProductGalleryItem>,
    private val onRetry: () -> Unit,
    private val onEvent: (GalleryEvent) -> Unit,
    private val pagerState: PagerState,
    private val screenState: ProductPageScreenState
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // The page index must lie within items; the next item may be absent on the last page.
        val item = items[page]
        // Uses the following index, so the middle action depends on the next page's action
        // type.
        val nextItem = items.getOrNull(page + 1)
        val showFullScreenMiddleAction = nextItem?.galleryItemActionType == GalleryItemActionType.SHOW_SIMILAR_FULLSCREEN
        ProductMediaItem(
            item = item,
            onRetry = onRetry,
            showFullScreenMiddleAction = showFullScreenMiddleAction,
            onPhotoSelected = {
                onEvent(UiEvent(page))
            },
            modifier = bb.d_2.l(Modifier.aspectRatio(0.75f).background(Color.White))
                .graphicsLayer {
                    // Fades the page out as it moves away from the current position
                    val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                    // Example: with current page 2 and offset 0.3, page 2 gets alpha 0.7 and page
                    // 3 gets (2-3)+0.3 = -0.7, so alpha 0.3. Pages a full step or more away are
                    // fully transparent.
                    alpha = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f)
                }
        )

        // The offset fraction is read during composition, so this check reruns while the pager
        // scrolls and may send the event repeatedly until showFennoTec turns false.
        if (pagerState.currentPageOffsetFraction != 0f && screenState.showFennoTec) {
            onEvent(FennoTecVisibility(visible = false))
        }
    }
}
