/*
 * Builds the row content for filter lists and recent searches. Each function returns a composable
 * lambda rather than composing directly, so the style and resource catalog locals are read only
 * when the caller invokes that lambda inside composition. The three filter rows share one CellList
 * layout with the same style, leading image, description and selected count, and differ only in
 * where the title comes from. A tap hands the entity back typed as FilterViewEntity, so one
 * callback can serve every filter kind.
 */
package app.filters2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.SearchItem

/**
 * The label must be resolved before display, unlike the titles of the other two filter rows.
 */
fun LabeledFilterItemContent(
    item: LabeledSearchFilterViewEntity,
    onItemClick: (FilterViewEntity) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        CellList(
            style = LocalCellListStyles.current.defaultStyle(),
            action = true,
            title = item.label.resolve(),
            subText = item.description,
            quantity = item.selectedItemsNumber,
            onItemClicked = { onItemClick(item) },
            leadingImage = LocalResourceCatalog.current.LogoA,
        )
    }

/**
 * Title is the category's name; description and selected count fill the sub text and quantity.
 */
fun CategoryFilterItemContent(
    item: CategorySearchFilterViewEntity,
    onItemClick: (FilterViewEntity) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        CellList(
            style = LocalCellListStyles.current.defaultStyle(),
            action = true,
            title = item.category.name,
            subText = item.description,
            quantity = item.selectedItemsNumber,
            onItemClicked = { onItemClick(item) },
            leadingImage = LocalResourceCatalog.current.LogoA,
        )
    }

/**
 * Uses the multiselect entity's label as the title without resolving it.
 */
fun DradaVanItemContent(
    item: MultiselectSearchFilterViewEntity,
    onItemClick: (FilterViewEntity) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        CellList(
            style = LocalCellListStyles.current.defaultStyle(),
            action = true,
            title = item.label,
            subText = item.description,
            quantity = item.selectedItemsNumber,
            onItemClicked = { onItemClick(item) },
            leadingImage = LocalResourceCatalog.current.LogoA,
        )
    }

/**
 * The row shows the item's deep link as its text. A tap passes the item to onItemClick and the
 * remove button passes it to onRemoveClick.
 */
fun RecentlySearchedItemContent(
    item: SearchItem,
    onItemClick: (SearchItem) -> Unit,
    onRemoveClick: (SearchItem) -> Unit,
): @Composable (Modifier) -> Unit =
    { modifier ->
        actionButton(
            style = LocalRecentSearchStyles.current.defaultStyle(),
            text = item.getDeepLink(),
            modifier = modifier,
            onClick = { onItemClick(item) },
            onRemoveClicked = { onRemoveClick(item) },
        )
    }
