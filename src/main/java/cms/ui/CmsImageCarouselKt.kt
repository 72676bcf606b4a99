/*
 * Draws a CMS image carousel section and logs a view event for it. An optional header sits above a
 * carousel whose items become marketing cards that carry a deeplink. A tap on a card goes to the
 * shared view model together with the whole carousel data, so the handler knows both the carousel
 * and the item.
 */
package cms.ui

import analytics.event.GenericCarouselImageViewEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cms2.CmsImageCarouselData
import app.home.promo.FlowBase
import app.image.rememberImageUrl
import com.valvotra.thesign.resources.Image
import components.ImageCarousel
import components.ViewTrackingEffect
import header.CmsHeaderComponent
import labels.toLabel
import app.ui.theme.LocalAppTheme
import analytics.tracking.AnalyticsTracker

@Composable
fun CmsImageCarousel(
    data: CmsImageCarouselData,
    sharedViewModel: FlowBase,
    modifier: Modifier = Modifier,
) {
    LogCarouselEffect(data)

    // The theme's section spacing is added as bottom padding after the caller's modifier, so it
    // stacks on any padding the caller already set.
    val bottomPadding = LocalAppTheme.current.spacing.sectionSpacing
    Column(modifier = modifier.padding(bottom = bottomPadding)) {
        data.headerComponent?.let { header ->
            CmsHeaderComponent(
                data = header,
                sharedViewModel = sharedViewModel,
            )
        }

        // The click lambda is remembered on the view model and the data, so it keeps the same
        // instance across recompositions until one of them changes.
        ImageCarousel(
            items = data.items.map {
                // Each item's image URL goes through rememberImageUrl inside the map, and its
                // title is turned into a label.
                MarketingCardDataWithDeeplink(
                    title = it.title.toLabel(),
                    photo = Image.AsyncImage(url = rememberImageUrl(it.image).url),
                    deeplink = it.deeplink,
                )
            },
            onItemClick = remember(sharedViewModel, data) {
                { item: MarketingCardDataWithDeeplink -> sharedViewModel.onCarouselItemClick(data, item) }
            },
        )
    }
}

@Composable
fun LogCarouselEffect(carousel: CmsImageCarouselData) {
    // The effect is keyed on the carousel's toString(), so any data class field that changes that
    // string also changes the key.
    ViewTrackingEffect(carousel.toString()) {
        AnalyticsTracker.track(
            GenericCarouselImageViewEvent(
                listName = "CmsAppImageCarouselV2",
                marketingAction = carousel.analyticsTag,
            )
        )
    }
}
