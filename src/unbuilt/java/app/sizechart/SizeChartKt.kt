/*
 * Renders a size chart as a Compose table in which each TableColumn is a vertical stack of cells,
 * with the header on top and its values below. The file also defines one sample chart of five
 * columns with five values each. SizeTable hands the column list to ErrorMapper.render and calls
 * SizeRow for each column with its index and the column count. SizeRow then emits one SizeCell per
 * row, passing the row index, column index and both totals. Each cell uses its position in the
 * grid to pick its corner shape, borders, background and text style.
 */
package app.sizechart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import borders.cornerBorder
import common.sideBorders
import textdefaults.TextDefaults
import table.ErrorMapper

/**
 * SizeRow computes rowCount from each column's own list, so all columns should have the same
 * length; here every column has five values, giving six rows with the header.
 */
val sizeTables = listOf(
    TableColumn(
        header = "Rozmiar",
        rows = listOf(
            "S",
            "M",
            "L",
            "XL",
            "XXL"
        )
    ),
    TableColumn(
        header = "Długość",
        rows = listOf(
            "70",
            "72",
            "74",
            "76",
            "78"
        )
    ),
    TableColumn(
        header = "Szerokość",
        rows = listOf(
            "50",
            "52",
            "54",
            "56",
            "58"
        )
    ),
    TableColumn(
        header = "Długość rękawa",
        rows = listOf(
            "20",
            "21",
            "22",
            "23",
            "24"
        )
    ),
    TableColumn(
        header = "Szerokość rękawa",
        rows = listOf(
            "15",
            "16",
            "17",
            "18",
            "19"
        )
    )
)

@Composable
fun SizeTable(
    style: TextDefaults,
    columns: ArrayList<TableColumn>,
    modifier: Modifier = Modifier,
    horizontalSpacing: Float
) {
    // An empty list draws nothing, so the cells never see a columnCount of zero.
    if (columns.isEmpty()) return

    // Each TableColumn is drawn as one vertical Column, and its list index becomes the cell's
    // column position for border and corner logic.
    ErrorMapper.render(style, columns, horizontalSpacing) { table ->
        columns.forEachIndexed { index, column ->
            SizeRow(table, style, column, index, columns.size)
        }
    }
}

@Composable
fun SizeCell(
    style: TextDefaults,
    text: String,
    modifier: Modifier = Modifier,
    row: Int,
    column: Int = 0,
    rowCount: Int = 0,
    columnCount: Int = 0
) {
    // The corner radius reuses padCellStart, and a cell that is not on an outer corner gets 0.dp
    // for that corner.
    val borderWidth = style.padCellStart
    val isFirstRow = row == 0
    val isFirstColumn = column == 0
    val isLastRow = row == rowCount - 1
    val isLastColumn = column == columnCount - 1

    // Only the cells at the outer corners of the table get rounded corners.
    val left = if (isFirstRow && isFirstColumn) borderWidth else 0.dp
    val top = if (isFirstRow && isLastColumn) borderWidth else 0.dp
    val bottom = if (isLastRow && isFirstColumn) borderWidth else 0.dp
    val right = if (isLastRow && isLastColumn) borderWidth else 0.dp

    // The positional arguments are topStart, topEnd, bottomEnd and bottomStart, so the values land
    // on the top-left, top-right, bottom-right and bottom-left corners; for example, row 0, column
    // 4 of a five-column table rounds only topEnd.
    val cellShape = RoundedCornerShape(left, top, right, bottom)
    // Row 0 is always the header, because SizeRow passes row = 0 only for the header cell.
    val cellBackground = if (row == 0) style.headerBackground else style.cellBackground
    // Background and borders come before padding, so they cover the whole cell while the padding
    // only insets the text.
    val cellModifier = modifier
        .background(cellBackground, cellShape)
        .cornerBorder(style.lineWidth, style.lineColor, left, top, bottom, right)
        .sideBorders(style.lineColor, style.lineWidth, true, true, isFirstColumn, isLastColumn)
        .sideBorders(style.lineColor, style.lineWidth * 2, false, false, false, isFirstColumn)
        .padding(
            horizontal = style.horizontalPadding,
            vertical = style.verticalPadding
        )

    Box(modifier = cellModifier) {
        // Header styling wins, so the top cell of the first column uses the header style rather
        // than the first-column style.
        val textStyle = if (isFirstRow) {
            style.headerTextStyle
        } else if (isFirstColumn) {
            style.firstColumnTextStyle
        } else {
            style.bodyTextStyle
        }

        AppText(
            textAlign = TextAlign.Center,
            maxLines = if (isFirstRow) Int.MAX_VALUE else 1,
            text = text,
            style = textStyle
        )
    }
}

/**
 * Here row is the column's index in the table and column2 is the total column count; they are
 * passed on as each cell's column and columnCount.
 */
@Composable
fun SizeRow(
    table: SizeTableParams,
    style: TextDefaults,
    column: TableColumn,
    row: Int,
    column2: Int
) {
    // One extra row is added for the header, so a column with five values reports rowCount 6, and
    // its last value cell, at row 5, counts as the last row.
    val rows = column.rows.size + 1

    Column {
        SizeCell(
            style = style,
            text = column.header,
            modifier = e_2.h(Modifier, table.commonSize, table.headerSize),
            row = 0,
            column = row,
            rowCount = rows,
            columnCount = column2
        )

        val rowItems = column.rows

        rowItems.forEachIndexed { i, content ->
            SizeCell(
                style = style,
                text = content,
                modifier = e_2.h(Modifier, table.commonSize, table.valueSize),
                row = i + 1,
                column = row,
                rowCount = rows,
                columnCount = column2
            )
        }
    }
}
