/*
 * Runs as the placement block of the flow layout. It subcomposes FlowContent with the rows and
 * sizes decided during measurement, then places each resulting layout at the origin under the same
 * constraints.
 */
package app.measure

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.Unit

class FlowPlacement(
    private val measureScope: SubcomposeMeasureScope,
    private val constraints: Constraints,
    private val itemSpacing: Dp,
    private val minItemWidth: Float,
    private val lineSpacing: Dp,
    private val rows : List<List<MeasuredItem>>,
    private val isStretch : Boolean
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {

        // A fixed slot key is used, so repeated placement passes update one subcomposition instead
        // of creating new ones.
        val pls = measureScope.subcompose("ElasticMultilineContainer") {
            FlowContent(measureScope, constraints, itemSpacing, minItemWidth, lineSpacing, rows, isStretch)
        }

        pls.map {
            with(layoutScope) { it.measure(constraints).place(0, 0) }
        }
    }
}
