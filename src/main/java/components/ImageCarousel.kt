/*
 * Lays out marketing cards in a horizontally scrolling lazy row, with padding and gaps taken from
 * the current app theme. Each card is a column exactly CardWidth wide: a square cropped photo with
 * the title below it. The whole column is the tap target.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.ui.text.AppText
import app.ui.theme.LocalAppTheme
import cms.ui.MarketingCardDataWithDeeplink

/**
 * A row of marketing cards that scrolls sideways: each card's photo with its title under it; a
 * tap on a card hands it to [onItemClick].
 */
@Composable
fun ImageCarousel(
    items: List<MarketingCardDataWithDeeplink>,
    onItemClick: (MarketingCardDataWithDeeplink) -> Unit,
) {
    val theme = LocalAppTheme.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = theme.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.small),
    ) {
        // LazyRow composes only the cards near the visible area, so a long list is not built all
        // at once. Without explicit keys, the cards are tracked by their position.
        items(items) { item ->
            Column(Modifier.width(CardWidth).clickable { onItemClick(item) }) {
                // size sets both sides to CardWidth, so the photo fills a 160 by 160 dp square.
                // Crop scales the photo to cover that square and cuts off whatever overflows it.
                RemoteImage(Modifier.size(CardWidth), item.photo.url, {}, ImageOptions(contentScale = ContentScale.Crop))
                AppText(item.title.resolveComposable(), style = theme.typography.body.regular)
            }
        }
    }
}

private val CardWidth = 160.dp
