/*
 * Measures the child with the incoming constraints and reports a size no smaller than
 * sizeConstraint in either dimension. The child is centered in that size by a SelectionPathDrawer
 * in mode 0. Equality and hash use only sizeConstraint.
 */
package app.ui.slider

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize

/**
 * Makes the content at least [sizeConstraint] large and centers it.
 */
class MeasureOffsetModifier(
    private val sizeConstraint: DpSize,
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        val scaledWidth = sizeConstraint.width.roundToPx()
        // For a 30 px wide child and a 48 px minimum, the layout is 48 wide and the child is
        // placed at x = ((48 - 30) / 2).roundToInt() = 9.
        val factor = maxOf(placeable.width, scaledWidth)
        val scaledHeight = sizeConstraint.height.roundToPx()
        val offset = maxOf(placeable.height, scaledHeight)
        return layout(factor, offset, placementBlock = SelectionPathDrawer(factor, offset, placeable))
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? MeasureOffsetModifier ?: return false
        return sizeConstraint == otherModifier.sizeConstraint
    }

    override fun hashCode(): Int = sizeConstraint.hashCode()
}
