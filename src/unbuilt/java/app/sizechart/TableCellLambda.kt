/*
 * Builds the subcompose measure policy for the size table. It measures the first column with loose
 * constraints, then measures the column cells to derive one shared column width and row height.
 * These values go into a TableLayoutScope, and only after that is the content composed, measured
 * and placed. The cell and first-column lists must be non-empty, because maxOf throws on an empty
 * list.
 */
package app.sizechart

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import kotlin.math.max

import tabledata.Table

import tablemeasure.measureColumnCells

internal fun tableMeasurePolicy(
    table: Table,
    columns: ArrayList<TableColumn>,
    innerPadding: Dp,
    content: @Composable TableLayoutScope.() -> Unit,
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    val looseConstraints = Constraints()
    val firstColumnPlaceables = subcompose("FirstColumn") {
        // Cells are measured without limits, so the widest and tallest of them set the first
        // column's size.
        TableFirstColumn(columns, table)
    }.map { it.measure(looseConstraints) }
    val firstColumnWidth = firstColumnPlaceables.maxOf { it.width }
    val firstColumnHeight = firstColumnPlaceables.maxOf { it.height }

    val cellPlaceables = measureColumnCells(table, columns, max(table.minColumnWidth.roundToPx(), firstColumnWidth))
    val cellWidth = cellPlaceables.maxOf { it.width }
    var rowHeight = cellPlaceables.maxOf { it.height }

    val minWidth = max(cellWidth, firstColumnWidth)
    val totalMinWidth = columns.size * minWidth
    val maxWidth = constraints.maxWidth
    // Columns share the available width evenly once it exceeds their minimum width
    val columnWidth = if (maxWidth > totalMinWidth) maxWidth / columns.size else minWidth
    if (columnWidth > minWidth) {
        // Wider columns can wrap their text onto fewer lines, so the row height is measured again.
        // Example: 4 columns with minWidth 80 and maxWidth 400 give columnWidth 100, and cells are
        // remeasured at 100. With maxWidth 300, columnWidth stays 80.
        rowHeight = measureColumnCells(table, columns, columnWidth).maxOf { it.height }
    }
    val scope = TableLayoutScope(this, columnWidth, firstColumnHeight, rowHeight)

    val contentConstraints = constraints.copy(maxWidth = innerPadding.roundToPx() + maxWidth)
    val halfPadding = (innerPadding / 2).roundToPx()
    val contentPlaceables = subcompose("Content") {
        // The content is measured with maxWidth widened by innerPadding.
        scope.content()
    }.map { it.measure(contentConstraints) }
    val contentWidth = contentPlaceables.maxOf { it.width }
    val contentHeight = contentPlaceables.maxOf { it.height }
    layout(contentWidth, contentHeight) {
        // Each placeable is shifted down by half the padding, but the layout size is only the
        // largest content width and height.
        contentPlaceables.forEach { it.placeRelative(0, halfPadding) }
    }
}
