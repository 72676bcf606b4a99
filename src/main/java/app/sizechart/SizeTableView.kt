package app.sizechart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText

/** The colours and text styles a size table is drawn in. */
class SizeChartStyle(
    val headerBackground: Color,
    val cellBackground: Color,
    val lineColor: Color,
    val headerTextStyle: TextStyle,
    val cellTextStyle: TextStyle,
    val cellWidth: Dp,
)

/** The size table style taken from the Material theme around it. */
class SizeChartStyles {
    @Composable
    fun style(): SizeChartStyle = SizeChartStyle(
        headerBackground = MaterialTheme.colorScheme.surfaceVariant,
        cellBackground = MaterialTheme.colorScheme.surface,
        lineColor = MaterialTheme.colorScheme.outlineVariant,
        headerTextStyle = MaterialTheme.typography.labelLarge,
        cellTextStyle = MaterialTheme.typography.bodyMedium,
        cellWidth = 72.dp,
    )
}

val LocalSizeChartStyle = staticCompositionLocalOf { SizeChartStyles() }

/**
 * The size table: each column drawn as one row, its header cell first, then its values; the
 * table scrolls sideways when it is wider than the screen. An empty list draws nothing. A header
 * wraps over as many lines as it needs (a value keeps to one), and the row's cells take the height
 * of its tallest; every cell is as wide as the widest value needs, and never narrower than the
 * style's width.
 */
@Composable
fun SizeTable(style: SizeChartStyle, productSize: List<TableColumn>, contentPadding: PaddingValues) {
    if (productSize.isEmpty()) return
    val measurer = rememberTextMeasurer()
    val cellWidth = with(LocalDensity.current) {
        productSize.flatMap { it.rows }.maxOfOrNull { measurer.measure(it.toString(), style.cellTextStyle).size.width.toDp() + 16.dp }
    }?.coerceAtLeast(style.cellWidth) ?: style.cellWidth
    Column(Modifier.padding(contentPadding).horizontalScroll(rememberScrollState())) {
        for (column in productSize) {
            Row(Modifier.height(IntrinsicSize.Min)) {
                SizeTableCell(column.header, style.headerTextStyle, style.headerBackground, style, Int.MAX_VALUE, cellWidth)
                for (value in column.rows) {
                    SizeTableCell(value.toString(), style.cellTextStyle, style.cellBackground, style, 1, cellWidth)
                }
            }
        }
    }
}

@Composable
private fun SizeTableCell(text: String, textStyle: TextStyle, background: Color, style: SizeChartStyle, maxLines: Int, width: Dp) {
    Box(
        Modifier.width(width).fillMaxHeight().background(background).border(1.dp, style.lineColor).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text, style = textStyle, textAlign = TextAlign.Center, maxLines = maxLines)
    }
}
