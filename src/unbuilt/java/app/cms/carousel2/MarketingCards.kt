/*
 * Renders a CMS small image grid as an optional header above animated image items. It logs a view
 * event and builds each item from the light or dark image and color that match the theme. Grid
 * entries that are not image data are skipped. The item callback ignores its argument and passes
 * the header, when present, to the callback.
 */
package app.cms.carousel2

import analytics.tracking.AnalyticsTracker
import analytics.event.GenericCarouselImageViewEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.animation.content.AnimatedItems
import app.analytics4.ComposeHelper
import app.analytics4.ComposeScopeHelpers
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageData
import app.cms2.CmsSmallImageGridData
import app.measure.LabelFactory
import app.ui.tokens.ThemeTokens
import com.valvotra.thesign.resources.Image
import effects.LaunchedEffect
import spacing.ObjectUtils
import theme.ThemeKeys

@Composable
fun MarketingCards(
    data: CmsSmallImageGridData,
    callback: (CmsHeaderComponentData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on the data's string form, so the view event fires again only when the grid's content
    // changes, not on every recomposition.
    LaunchedEffect(data.toString()) {
        AnalyticsTracker.instance.track(
            GenericCarouselImageViewEvent(
                listType = "CmsAppSmallImageGridV2",
                source = null
            )
        )
    }
    
    Column(
        modifier = modifier.padding(
            bottom = ObjectUtils.bottomSpacing(
                ThemeKeys.tokens.current as ThemeTokens
            ).dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        data.headerComponent?.let {
            ComposeScopeHelpers.renderHeader(it, callback)
        }
        
        // Read once, so every item in this grid uses the same theme variant for both its image URL
        // and its background color.
        val darkMode = ComposeHelper.isDarkTheme()
        
        // Items without a background color keep a null color, and a parsed color is passed to
        // Color through its unsigned long bits.
        AnimatedItems(
            items = data.items.filterIsInstance<CmsImageData>().map { cmsImageData ->
                CmsLogoCarouselItem(
                    deeplink = cmsImageData.deeplink,
                    image = Image.AsyncImage(
                        (if (darkMode) cmsImageData.image.dark else cmsImageData.image.light).url
                    ),
                    backgroundColor = cmsImageData.backgroundColor
                        ?.valueFor(darkMode)
                        ?.let { LabelFactory.parseColor(it).toULong() }
                        ?.let { Color(it) }
                )
            },
            callback = { _ -> data.headerComponent?.let(callback) },
            null
        )
    }
}
