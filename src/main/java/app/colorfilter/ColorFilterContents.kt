package app.colorfilter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter.ColorFilterItem
import pl.jaltavik.eobuwieapp.R

/** The screen's colours as a grid of tiles, four to a row. */
@Composable
internal fun ColorFilterContents(screenState: ColorFilterScreenState, callback: (ColorFilterEvent) -> Unit) {
    ItemSpacing(columnCount = 4, horizontalSpacing = 8.dp, verticalSpacing = 16.dp)
        .ColorFilterItemList(items = screenState.items, onItemClick = callback)
}

/** One colour's tile: its swatch (ringed, in the primary colour while ticked) above its label; a tap sends [OnItemClick] with the item. */
@Composable
internal fun ColorFilterItem(item: ColorFilterItem, onItemClick: (ColorFilterEvent) -> Unit) {
    Column(
        Modifier.toggleable(value = item.isSelected, onValueChange = { onItemClick(OnItemClick(item)) }),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Outlined whether ticked or not, and a multi-colour item shows the multicolour image.
        val ring = if (item.isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
        Box(Modifier.size(40.dp).border(if (item.isSelected) 2.dp else 1.dp, ring, CircleShape).clip(CircleShape).background(item.color)) {
            if (item.isMultiColor) Image(painterResource(R.drawable.multicolor), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Text(item.label, style = MaterialTheme.typography.bodySmall)
    }
}
