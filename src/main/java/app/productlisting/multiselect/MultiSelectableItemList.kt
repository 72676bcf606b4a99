/*
 * Adds the multiselect filter's item rows to a lazy list; the row, not the tick box, takes the
 * tap, and the box only mirrors each item's isSelected state.
 */
package app.productlisting.multiselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalThemeTokens
import dradavan.MultiselectSearchFilterItemData

/**
 * A row per filter item: a tick box, the label and its product count; a tap on the row sends
 * [OnCellClicked] with the item's id.
 */
fun LazyListScope.MultiSelectableItemList(
    items: List<MultiselectSearchFilterItemData>,
    uiEvent: (FilterEvent) -> Unit,
) {
    // The item id, as a string, keys each row, so a row keeps its state when the list changes; two
    // items with the same id would share a key.
    items(items, key = { it.item.id.toString() }) { state ->
        Row(
            Modifier.fillMaxWidth()
                .clickable { uiEvent(OnCellClicked(state.item.id)) }
                .padding(horizontal = LocalThemeTokens.current.spacing.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null onCheckedChange the box takes no taps of its own, so a tap anywhere on
            // the row goes through the row's clickable.
            Checkbox(checked = state.isSelected, onCheckedChange = null)
            // The weight gives the label the width left over, which pushes the count to the row's
            // end.
            Text(state.item.label, Modifier.weight(1f))
            Text("(${state.item.productsQuantity})")
        }
    }
}
