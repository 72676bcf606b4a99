/*
 * Runs the placement pass for measured children. Each child goes at the main axis offset already
 * computed in positions, and at a cross axis offset taken from the spare space, which is
 * crossAxisSize minus the child's width.
 */
package app.callbacks

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class RowColumnPlacer(
    @JvmField val children: Array<Placeable?>,
    @JvmField val measurePolicy: BoxMeasurePolicy,
    @JvmField val crossAxisSize: Int,
    @JvmField val measureScope: MeasureScope,
    @JvmField val positions: IntArray,
) : (PlacementScope) -> Unit {
    override fun invoke(p1: PlacementScope) {
        // Every slot must hold a placeable, and positions needs at least as many entries as
        // children, or the !! or the index lookup throws.
        children.forEachIndexed { i, it ->
            val placeable = it!!
            val rowColumnParentData = placeable.parentData as? RowColumnParentData
            val layoutDirection = measureScope.layoutDirection
            val crossAxisAlignment = rowColumnParentData?.crossAxisAlignment
            // Children without their own cross axis alignment fall back to the policy's horizontal alignment.
            val crossAxis = if (crossAxisAlignment != null) {
                crossAxisAlignment.align(crossAxisSize - placeable.width, layoutDirection)
            } else {
                measurePolicy.horizontalAlignment.align(0, crossAxisSize - placeable.width, layoutDirection)
            }
            // With crossAxisSize 100 and a 40 px wide child, 60 px are spare, so a centre
            // alignment puts the child at x 30.
            PlacementScope.place(p1, placeable, crossAxis, positions[i])
        }
    }
}
