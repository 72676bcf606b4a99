/*
 * Adds one clickable row to a lazy list for each entry of state.categories, and a tap passes that
 * entry to the callback as OnCategorySelected. The label and the optional description stack on the
 * left. Only leaf entries get a radio button on the right, showing isSelected.
 */
package filters.categories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.categoriesfilter.CategoriesFilterIntent
import app.categoriesfilter.OnCategorySelected
import app.filters.CategoriesFilterScreenState

/**
 * A row per category of the level shown: a leaf has a selection mark, a category with items its
 * selected categories beneath as description; a tap sends [OnCategorySelected].
 */
fun LazyListScope.categoryItems(
    state: CategoriesFilterScreenState,
    callback: (CategoriesFilterIntent) -> Unit,
) {
    // Keying by category id keeps each row's state with its category when the list changes; the
    // lazy list needs these ids to be unique within one level.
    items(state.categories, key = { it.category.id.toString() }) { item ->
        Row(
            Modifier.fillMaxWidth().clickable { callback(OnCategorySelected(item)) }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the text column take the width left over, which pushes the radio
            // button to the row's end.
            Column(Modifier.weight(1f)) {
                Text(item.category.label)
                // A null description adds no second line.
                item.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            // With onClick null the button takes no taps of its own, so a tap anywhere on the row
            // goes to the single clickable handler.
            if (item.isLeaf) RadioButton(selected = item.isSelected, onClick = null)
        }
    }
}
