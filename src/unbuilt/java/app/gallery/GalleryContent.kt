/*
 * Shows product gallery media full screen in a horizontal pager that wraps around, with a page
 * indicator and a close button overlaid. A very large page count stands in for an endless
 * carousel, and each pager page maps back to a gallery item by modulo. Images can be zoomed, and
 * zoom resets once a page stops being current. Closing by button or system back reports the
 * gallery index that is on screen.
 */
package app.gallery

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.image2.ImageComposables
import app.image2.ImageOptions
import indicator.PageIndicator
import app.media2.ImageMediaItem
import app.media2.VideoMediaItem
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import app.pricing.ProductGalleryItem
import theme.ThemeKeys
import app.ui.util.ComposeUtils

// The pager reports this many pages and starts in the middle, so it can be swiped in both directions.
private const val FAKE_PAGER_SIZE = 100_000

@Composable
internal fun GalleryContent(
    gallery: ArrayList<ProductGalleryItem>,
    initialPage: Int,
    onClose: (Int) -> Unit,
    modifier: Modifier
) {
    val realPagerSize = gallery.size
    // Rounds the middle of the fake range down to a multiple of the gallery size, so the start
    // page maps to item 0; with 3 items, 100000 / 3 / 2 * 3 = 49998, and 49998 % 3 = 0. The
    // gallery must not be empty.
    val startIndex = FAKE_PAGER_SIZE / realPagerSize / 2 * realPagerSize
    val pagerState = rememberPagerState(initialPage = startIndex) { FAKE_PAGER_SIZE }
    // Keyed on the gallery's hash, so the jump to the requested item runs again when the contents
    // change; initialPage 2 with 3 items lands on 50000, which is item 2.
    LaunchedEffect(key1 = gallery.hashCode()) {
        pagerState.scrollToPage(startIndex + initialPage)
    }
    Box(
        modifier = modifier.clip(RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        val backgroundColor = ThemeKeys.tokens.current.colors().background.resolve()
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.background(backgroundColor, RectangleShape).fillMaxSize()
        ) { page ->
            val zoomState = rememberZoomState()
            val isCurrentPage = pagerState.currentPage == page
            // Pages off screen stay composed briefly, so their zoom is cleared here rather than
            // kept for when the user swipes back.
            LaunchedEffect(isCurrentPage) {
                if (!isCurrentPage) {
                    zoomState.reset()
                }
            }
            val modelItem = gallery.get(page % gallery.size)
            ImageContent(modelItem, zoomState)
        }
        // This real index feeds the indicator and both close paths.
        val currentPage = pagerState.currentPage % gallery.size
        PageIndicator(
            gallery = gallery,
            currentPage = currentPage
        )
        CloseButton(
            onCloseAction = { onClose(currentPage) },
            modifier = Modifier.align(Alignment.TopEnd)
        )
        // Intercepts system back so it closes the gallery with the current index.
        BackHandler {
            onClose(currentPage)
        }
    }
}

@Composable
private fun ImageContent(item: ProductGalleryItem, controller: ZoomState) {
    // detailMedia wins over media when set; media types other than video and image render nothing.
    val value = item.detailMedia ?: item.media
    when (value) {
        is VideoMediaItem -> {
            ComposeUtils.VideoPlayer(
                url = value.value.value,
                modifier = Modifier.fillMaxSize(),
                previewContent = {
                    UrlImage(
                        imageUrl = value.value.thumbnailUrl,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            )
        }
        is ImageMediaItem -> {
            UrlImage(
                imageUrl = value.value.value,
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(controller),
            )
        }
    }
}

@Composable
fun UrlImage(imageUrl: String, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit) {
    ImageComposables.RemoteImage(
        url = imageUrl,
        placeholder = { Box(Modifier.fillMaxSize()) },
        options = ImageOptions(
            contentScale = contentScale
        ),
        modifier = modifier
    )
}
