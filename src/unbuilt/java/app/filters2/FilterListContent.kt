/*
 * Builds filter list sections as composable lambdas that read FilterListState and report user
 * actions through onAction.
 */
package app.filters2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Shows only the first price filter found in the state; when there is none, nothing is drawn, not
 * even the spacer.
 */
fun PriceFilterListContent(
    state: FilterListState,
    onAction: (FilterListAction) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        val priceRange =
            state.filters
                .filterIsInstance<PriceSearchFilterViewEntity>()
                .firstOrNull()
        if (priceRange != null) {
            Column {
                // Opening, closing and removing each map to a FilterListAction; close and remove
                // pass along the argument their callback receives.
                showAggregatedFilterItem(
                    style = LocalPriceFilterStyles.current.defaultStyle(),
                    item = priceRange.range,
                    onClick = { onAction(FilterListAction.OpenPriceFilter) },
                    onCloseClicked = {
                        onAction(
                            FilterListAction.ClosePriceFilter(it),
                        )
                    },
                    onRemoveClicked = {
                        onAction(
                            FilterListAction.RemovePriceFilter(it),
                        )
                    },
                    null,
                )
            }
            // The spacer sits outside the Column, after the price row.
            showTopSpacer()
        }
    }

/**
 * Draws the sort orders entirely through showSortOrders.
 */
fun SortOrdersListContent(
    state: FilterListState,
    onAction: (FilterListAction) -> Unit,
): @Composable ColumnScope.() -> Unit =
    {
        showSortOrders(state, onAction)
    }
