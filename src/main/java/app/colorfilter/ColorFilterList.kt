/*
 * Lays colour filter items out in a grid and wraps screen content in a box that takes the given
 * modifier.
 */
package app.colorfilter

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.ColorFilterItem
import app.grid.RowGrid

/**
 * Column count and both spacings come from the ItemSpacing receiver; each grid cell draws one
 * ColorFilterItem and forwards its events to onItemClick.
 */
@Composable
internal fun ItemSpacing.ColorFilterItemList(
    items: List<ColorFilterItem>,
    onItemClick: (ColorFilterEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    RowGrid(
        items = items,
        columnCount = columnCount,
        modifier = modifier,
        horizontalSpacing = horizontalSpacing,
        verticalSpacing = verticalSpacing,
    ) {
        ColorFilterItem(
            item = this,
            onItemClick = onItemClick
        )
    }
}

@Composable
internal fun ColorFilterSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        content()
    }
}
