/*
 * Draws a border made of up to four straight lines along the edges of the current drawing area,
 * and fits any API that takes a (DrawScope) -> Unit draw callback. Each edge is switched on by its
 * own flag, and all edges share one color and one stroke width given in Dp.
 */
package app.measure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlin.Unit

class BorderDrawer(private val strokeWidth : Dp, private val hasTop : Boolean,
                        private val borderColor : Color, private val hasBottom : Boolean,
                        private val hasLeft : Boolean, private val hasRight : Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The width is converted to pixels on each draw using the scope's density, so 2.dp at
            // density 3 draws 6px lines.
            val stroke = strokeWidth.toPx()

            // Top
            if (hasTop) {
                // Lines are stroked centered on the edge, so half of the stroke lies outside the
                // drawing area and may be clipped away by the host.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = stroke
                )
            }

            // Bottom
            if (hasBottom) {
                drawLine(
                    color = borderColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = stroke
                )
            }

            // Left
            if (hasLeft) {
                // Vertical edges span the full height, so where they meet the top and bottom lines
                // the corners are painted twice in the same color.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(0f, size.height),
                    strokeWidth = stroke
                )
            }

            // Right
            if (hasRight) {
                drawLine(
                    color = borderColor,
                    start = Offset(size.width, 0f),
                    end = Offset(size.width, size.height),
                    strokeWidth = stroke
                )
            }
        }
    }

}
