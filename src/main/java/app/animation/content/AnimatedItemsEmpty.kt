package app.animation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.image2.ImageOptions
import app.image2.RemoteImage
import app.ui.theme.LocalAppTheme

/**
 * A row of logo tiles that scrolls sideways: each item's image on its background colour (none
 * where it has none); a tap on a tile hands its item to [onItemClick].
 */
@Composable
fun <T : CarouselItemContent> AnimatedItemsEmpty(items: List<T>, onItemClick: (T) -> Unit) {
    val spacing = LocalAppTheme.current.spacing
    LazyRow(
        contentPadding = PaddingValues(horizontal = spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        items(items) { item ->
            RemoteImage(
                Modifier.size(96.dp).background(item.backgroundColor ?: Color.Transparent)
                    .clickable { onItemClick(item) },
                item.image.url,
                {},
                ImageOptions(),
            )
        }
    }
}
