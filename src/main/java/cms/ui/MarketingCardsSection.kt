/*
 * Renders a CMS small-image grid as a padded column with an optional header, then one carousel
 * item for each image entry. The items are animated, and a click hands the card to the shared
 * flow's deeplink trigger. Before the column is built, a view-tracking effect keyed on the grid
 * data runs the grid's log effect.
 */
package cms.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.isDarkTheme
import app.animation.content.AnimatedItemsEmpty
import app.cms2.CmsImageData
import app.cms2.CmsSmallImageGridData
import app.home.promo.FlowBase
import app.measure.parseArgbColor
import app.ui.theme.LocalAppTheme
import com.valvotra.thesign.resources.Image
import components.ViewTrackingEffect
import header.CmsHeaderComponent

@Composable
fun MarketingCards(
    data: CmsSmallImageGridData,
    sharedViewModel: FlowBase,
    modifier: Modifier = Modifier
) {

    data.MarketingCardsDebugLabel()
    Column(
        modifier = modifier.padding(
            bottom = LocalAppTheme.current.spacing.sectionSpacing
        )
    ) {
        data.headerComponent?.let {
            CmsHeaderComponent(
                data = it,
                sharedViewModel = sharedViewModel
            )
        }
        // Read once so every card in the list picks the same light or dark variant (the app's theme, which the
        // appearance setting may set apart from the device's).
        val darkTheme = isDarkTheme()
        // Entries that are not CmsImageData are dropped without notice, and the mapped items keep
        // the source order.
        data.items.filterIsInstance<CmsImageData>().map { image ->
            val url = (if (darkTheme) image.image.dark else image.image.light).url
            // backgroundColor stays null when the entry has no colour, otherwise the chosen
            // variant goes through parseArgbColor.
            CmsLogoCarouselItem(
                deeplink = image.deeplink,
                image = Image.AsyncImage(url),
                backgroundColor = image.backgroundColor?.getValue(darkTheme)?.parseArgbColor()
            )
        }.run {
            // A click passes both the tapped card and the whole grid data to triggerDeeplink.
            AnimatedItemsEmpty(this, { card -> sharedViewModel.triggerDeeplink(card, data) })
        }
    }
}

@Composable
fun CmsSmallImageGridData.MarketingCardsDebugLabel() {
    // The effect is keyed on the grid data's toString() value.
    ViewTrackingEffect(toString()) {
        CmsSmallImageGridLogEffect(this@MarketingCardsDebugLabel)()
    }
}
