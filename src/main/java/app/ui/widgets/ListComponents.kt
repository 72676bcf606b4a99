/*
 * SelectableList renders each item of a generic list as one row in a vertical Column, and
 * ImageCellListItem draws each row as a rounded cell. The caller supplies lambdas that give each
 * row's title, whether it is marked, and an optional automation tag. A click on a row returns that
 * row's item through onItemClick.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.celllist.CellListItem
import androidx.compose.ui.platform.testTag as automationTag
import app.icons.LocalIcons
import celllist.LocalCellListStyles

@Composable
fun ImageCellListItem(
    modifier: Modifier,
    text: String,
    isMarked: Boolean,
    onClick: () -> Unit,
) {
    val cellStyle = LocalCellListStyles.current.standard()
    val checkIcon = LocalIcons.current.checkmark()
    // The checkmark is passed as the icon only when isMarked is true; otherwise the icon is null
    // and the row shows no icon.
    CellListItem(
        cellStyle,
        text,
        modifier,
        onClick = onClick,
        icon = if (isMarked) checkIcon else null,
        rounded = true,
    )
}

@Composable
fun <T> SelectableList(
    items: List<T>,
    onItemClick: (T) -> Unit,
    titleProvider: @Composable (T) -> String,
    isSelectedItemProvider: (T) -> Boolean,
    selectedLabel: ((T) -> String)?,
) {
    Column {
        items.forEach { item ->
            val modifier = if (selectedLabel != null) {
                // With a non-null selectedLabel, each row gets the tag that the lambda returns for
                // its own item; with null, the plain Modifier leaves the row untagged.
                Modifier.automationTag(selectedLabel(item))
            } else {
                Modifier
            }
            // Each onClick lambda captures its own item, so a click reports the row that was
            // tapped.
            ImageCellListItem(
                modifier = modifier,
                text = titleProvider(item),
                isMarked = isSelectedItemProvider(item),
                onClick = { onItemClick(item) },
            )
        }
    }
}
