package app.cmspage

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.CartItem
import app.carousel.CmsComponentState
import app.home.promo.FlowBase
import cms.ui.CmsImageCarousel
import cms.ui.MarketingCards
import header.CmsHeaderComponent
import homefeed.sections.Header
import homefeed.sections.ImageCarousel
import homefeed.sections.SmallImageGrid
import org.koin.compose.koinInject

/**
 * The CMS page's components, one under another in a list scrolled by [listState]. Each kind that
 * has a built renderer is drawn by it (a header, an image carousel, a small image grid; their taps
 * open their links through the program's shared deeplink handler); the other kinds are left out
 * until a renderer of theirs comes in. [callback] takes the components' own intents (a carousel's
 * load or card tap), which none of the kinds drawn here sends.
 */
@Composable
internal fun CmsComponentList(
    state: CmsComponentState,
    callback: (CartItem) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState,
) {
    val deeplinkHandler: FlowBase = koinInject()
    LazyColumn(modifier = modifier, state = listState) {
        items(state.items) { item ->
            when (item) {
                is Header -> CmsHeaderComponent(item.data, deeplinkHandler)
                is ImageCarousel -> CmsImageCarousel(item.data, deeplinkHandler)
                is SmallImageGrid -> MarketingCards(item.data, deeplinkHandler)
            }
        }
    }
}
