/*
 * Produces a content lambda with the receiver type that tableMeasurePolicy takes as content. The
 * columns list must not be empty, because first() throws on an empty list.
 */
package app.sizechart

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import tabledata.Table

// The first column stays in place, the remaining columns scroll horizontally
@OptIn(ExperimentalFoundationApi::class)
internal fun TableContentLambda(
    table: Table,
    columns: ArrayList<TableColumn>,
    innerPadding: Dp,
): @Composable TableLayoutScope.() -> Unit = {
    Row {
        // Index 0 marks the first column. The total column count is passed along with it.
        SizeRow(table, columns.first(), 0, columns.size)
        // Providing null turns off the overscroll effect for the scrolling part.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            LazyRow(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(end = innerPadding),
            ) {
                // Adding 1 keeps each index equal to the column's position in the full list, so
                // the second column gets 1.
                itemsIndexed(columns.drop(1)) { index, column ->
                    SizeRow(table, column, index + 1, columns.size)
                }
            }
        }
    }
}
