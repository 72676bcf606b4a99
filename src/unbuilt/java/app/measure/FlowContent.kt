/*
 * Lays out rows that have already been split into lines as a start-aligned Column, with
 * lineSpacing between rows. It first works out how many minimum-width columns fit into the maximum
 * width, and then how much spare width each column would get. That spare width and the stretch
 * flag go to every ElasticRow.
 */
package app.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

@Composable
fun FlowContent(
    measureScope: SubcomposeMeasureScope,
    constraints: Constraints,
    itemSpacing: Dp,
    minItemWidth: Float,
    lineSpacing: Dp,
    rows :List<List<MeasuredItem>>,
    isStretch: Boolean
) {
    with(measureScope) {
        val maxWidth = constraints.maxWidth
        val itemWidthPx = Dp(minItemWidth).toPx()
        val columnStep = itemSpacing.toPx() + itemWidthPx
        val maxWidthPx = maxWidth.toFloat()
        // For example, maxWidth 400px, minItemWidth 100dp and itemSpacing 10dp at density 1 give
        // (400-100)/110 = 2.72, truncated to 2 further columns after the first. maxOf keeps the
        // count at 0 when not even one column fits.
        val gaps = (maxOf(maxWidthPx - Dp(minItemWidth).toPx(), 0f) / columnStep).toInt()
        val totalSpacingPx = itemSpacing.toPx() * gaps
        // Continuing the example, there are 3 columns and (400-20-300)/3 ≈ 26.7px of leftover
        // width per column.
        val columns = gaps + 1f
        // Width left over per column once as many minimum-width columns as possible are fitted
        val width = (maxWidthPx - totalSpacingPx - Dp(minItemWidth).toPx() * columns) / columns
        Column(
            verticalArrangement = Arrangement.spacedBy(lineSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            rows.forEach { row ->
                ElasticRow(
                    measureScope,
                    itemSpacing,
                    row,
                    width,
                    isStretch
                )
            }
        }
    }
}
