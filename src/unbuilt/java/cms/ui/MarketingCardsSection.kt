package cms.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.animation.content.AnimatedItemsEmpty
import app.cms2.CmsHeader
import app.cms2.CmsImageData
import app.cms2.CmsSmallImageGridData
import app.colors.hex.parseHexColor
import app.effects.LabelDimension
import app.home.promo.HomeSharedViewModel
import app.theme.ThemeKeys
import app.theme.isSystemInDarkTheme
import app.utils.ObjectUtils

/**
 * Builds one card per CmsImageData item; any other item type in data.items is dropped by the
 * filter.
 */
@Composable
fun MarketingCards(
    data: CmsSmallImageGridData,
    sharedViewModel: HomeSharedViewModel,
    modifier: Modifier = Modifier
) {

    // Runs before the column so the impression tracking is attached for every composition of this
    // section.
    data.MarketingCardsDebugLabel()
    Column(
        modifier = modifier.padding(
            bottom = ObjectUtils.sectionBottomSpacing(ThemeKeys.LocalThemeTokens.current, currentComposer)
        )
    ) {
        data.headerComponent?.let {
            CmsHeader(
                data = it,
                sharedViewModel = sharedViewModel
            )
        }
        // Read once so every card in the list picks the same light or dark variant.
        val darkTheme = isSystemInDarkTheme()
        data.items.filterIsInstance<CmsImageData>().map { image ->
            val url = (if (darkTheme) image.image.dark else image.image.light).url
            // Background colour stays null when the item has no colour for the current theme.
            ListNestedScrollConnection(
                deeplink = image.deeplink,
                image = com.appsflyer.internal.e_2.k(url, "url", url),
                backgroundColor = image.backgroundColor?.getValue(darkTheme)?.let { parseHexColor(it) }
            )
        }.run {
            // The section data goes along with each tapped card so the deeplink can be resolved in
            // its context.
            AnimatedItemsEmpty(this, { card -> sharedViewModel.triggerDeeplink(card, data) })
        }
    }
}

/**
 * Labels the section with its toString() and reports an impression for this grid.
 */
@Composable
fun CmsSmallImageGridData.MarketingCardsDebugLabel() {
    LabelDimension(toString()) {
        trackMarketingCardsImpression(this@MarketingCardsDebugLabel)
    }
}
