/*
 * Measures each FlowElement in its own subcomposition slot, and in stretch mode widens each item
 * to a whole number of minimum-width columns. It then splits the items greedily into lines no
 * wider than the incoming maximum width, capped at maxLines. It reports through onLayoutResult
 * whether any element was left out. It sizes the layout from the kept rows and hands the same
 * scope, constraints and rows to FlowPlacement, which composes them on placement.
 */
package app.measure

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.elements.FlowElement
import kotlin.math.ceil
import kotlin.math.roundToInt

class FlowMeasurePolicy(
    private val elements :ArrayList<FlowElement>,
    private val isStretch :Boolean,
    private val maxItemSize :Dp?,
    private val itemSpacing :Dp,
    private val maxLines :Int?,
    private val onLayoutResult : (MeasureResults) -> Unit,
    private val lineSpacing : Dp
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(measureScope) {
        // Slots are keyed by list position, and only the first layout of each slot is kept, so
        // each element's content must emit at least one layout or first() throws.
        val placeables = elements.mapIndexed { index, element ->
            val slotId = "element$index"
            subcompose(slotId) { element.Content() }.map {
                it.measure(constraints) }
        }.map {
            it.first()
        }

        var minItemWidth: Float = Float.MIN_VALUE
        if (isStretch) {
            // The column width is the larger of the narrowest item and maxItemSize, in dp; for
            // example, 80dp and 100dp give 100. Outside stretch mode it stays at Float.MIN_VALUE
            // and is only passed on.
            val min = (placeables.minOfOrNull { it.width } ?: 0).toDp()
            minItemWidth = maxOf(min, Dp(maxItemSize?.value ?: Float.MIN_VALUE)).value
        }

        // In stretch mode every item spans a whole number of minimum-width columns
        val items = placeables.mapIndexed { index, placeable ->
            if (!isStretch) {
                MeasuredItem(elements[index], placeable.width.toDp(), 1)
            } else {
                // For example, a 150dp item with 100dp columns spans ceil(1.5) = 2 columns, and
                // with 8dp spacing its width becomes 2*100 + 8 = 208dp.
                val span = ceil(placeable.width.toDp().value / minItemWidth).toInt()
                val spanWidth = Dp(minItemWidth).toPx() * span
                val totalWidth = itemSpacing.toPx() * (span - 1) + spanWidth
                MeasuredItem(elements[index], totalWidth.toDp(), span)
            }
        }

        val maxWidth = constraints.maxWidth
        val lines = mutableListOf<MutableList<MeasuredItem>>(ArrayList())
        var lineWidth = 0f
        // lineWidth counts each placed item plus one spacing after it. With maxWidth 300px, 100px
        // items and 10px spacing, two items bring it to 220, and a third needs 320 > 300, so it
        // starts a new line.
        for (item in items) {
            if (item.width.toPx() + lineWidth <= maxWidth) {
                lines.last().add(item)
            } else {
                lines.add(mutableListOf(item))
                lineWidth = 0f
            }
            lineWidth += itemSpacing.toPx() + item.width.toPx()
            // The loop stops only once a line beyond maxLines has been started. That line is
            // dropped by the take below, so shownCount falls short of the element count and
            // overflow is reported.
            if (lines.size > (maxLines ?: Int.MAX_VALUE)) break
        }
        var rows: List<List<MeasuredItem>> = lines

        // With unbounded width, falls back to the widest row.
        val width = constraints.maxWidth.takeIf { it != Constraints.Infinity }
            ?: rows.maxOfOrNull { row ->
                (itemSpacing.toPx() * maxOf(0, row.size - 1) + row.map { it.width.toPx() }.sum()).roundToInt()
            }
            ?: 0

        if (maxLines != null) {
            rows = rows.take(maxLines)
        }

        var shownCount = 0
        for (row in rows) {
            shownCount += row.size
        }
        // The callback runs on every measure pass and receives true when at least one element did
        // not fit in the kept rows.
        onLayoutResult(MeasureResults(shownCount < elements.size))

        // All rows use the first element's height; an empty element list gives a height of 0.
        val rowHeight = (placeables.firstOrNull()?.height ?: 0) + lineSpacing.roundToPx()
        // The height is n rows plus n-1 gaps; for example, 3 rows of 40px with 8px spacing give
        // 3*48-8 = 136px.
        layout(
            width,
            rows.size * rowHeight - lineSpacing.roundToPx(),
            placementBlock = FlowPlacement(
                measureScope = measureScope,
                constraints = constraints,
                itemSpacing = itemSpacing,
                minItemWidth = minItemWidth,
                lineSpacing = lineSpacing,
                rows = rows,
                isStretch = isStretch
            )
        )
    }
}
