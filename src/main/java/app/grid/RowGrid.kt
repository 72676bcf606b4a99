package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * [items] laid out in rows of [columnCount] equal cells (a short last row keeps empty cells), with
 * the given gaps between columns and rows; [itemContent] draws one item as its receiver.
 */
@Composable
fun <T> RowGrid(
    items: List<T>,
    columnCount: Int,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    itemContent: @Composable T.() -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(verticalSpacing)) {
        items.chunked(columnCount).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)) {
                row.forEach { item -> Box(Modifier.weight(1f)) { item.itemContent() } }
                repeat(columnCount - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
