/*
 * Draws one rounded border corner as a DrawScope lambda, so an instance can serve directly as a
 * draw block. Each call converts the Dp values to pixels with the scope's density, then, for the
 * chosen BorderEdge, strokes a straight edge, a 90-degree arc and a second straight edge that join
 * into the corner. Every stroke is centred on the bounds' edges, so half of its width lies outside
 * the drawing size.
 */
package app.measure

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Draws the two border edges meeting at one corner, joined by a quarter arc.
// offsetX is the stroke width, offsetY the corner radius.
class CornerBorderDrawer(
    val offsetX: Dp,
    val offsetY: Dp,
    val edge: BorderEdge,
    val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val ow = offsetX.toPx()
            val oh = offsetY.toPx()
            val w = size.width
            val h = size.height

            // Each arc's oval is a square of side 2*oh set into its corner, so the arc ends where
            // both lines stop oh short of the corner; e.g. with oh = 8px and w = 100, TopEnd draws
            // the top line to x = 92, an arc from (92, 0) to (100, 8), then the right edge from y
            // = 8 down.
            when (edge) {
                BorderEdge.TopStart -> {
                    drawLine(color, start = Offset(0f, h), end = Offset(0f, oh), strokeWidth = ow)
                    // Angles are measured clockwise from the positive x axis, so 180 to 270 runs
                    // from the left side up to the top; useCenter false leaves out the radii to
                    // the centre.
                    drawArc(
                        color,
                        180f,
                        90f,
                        false,
                        topLeft = Offset(0f, 0f),
                        size = Size(2 * oh, 2 * oh),
                        style = Stroke(width = ow)
                    )
                    drawLine(
                        color,
                        start = Offset(oh, 0f),
                        end = Offset(w, 0f),
                        strokeWidth = ow
                    )
                }
                BorderEdge.TopEnd -> {
                    drawLine(color, start = Offset(0f, 0f), end = Offset(w - oh, 0f), strokeWidth = ow)
                    drawArc(
                        color,
                        270f,
                        90f,
                        false,
                        topLeft = Offset(w - (2 * oh), 0f),
                        size = Size(2 * oh, 2 * oh),
                        style = Stroke(width = ow)
                    )
                    drawLine(
                        color,
                        start = Offset(w, oh),
                        end = Offset(w, h),
                        strokeWidth = ow
                    )
                }
                // Mirrors TopStart vertically: the arc spans 90 to 180 degrees, from the bottom to
                // the left side.
                BorderEdge.BottomStart -> {
                    drawLine(color, start = Offset(0f, 0f), end = Offset(0f, h - oh), strokeWidth = ow)
                    drawArc(
                        color,
                        90f,
                        90f,
                        false,
                        topLeft = Offset(0f, h - (2 * oh)),
                        size = Size(2 * oh, 2 * oh),
                        style = Stroke(width = ow)
                    )
                    drawLine(
                        color,
                        start = Offset(oh, h),
                        end = Offset(w, h),
                        strokeWidth = ow
                    )

                }
                BorderEdge.BottomEnd -> {
                    drawLine(color, start = Offset(w, 0f), end = Offset(w, h - oh), strokeWidth = ow)
                    drawArc(
                        color,
                        0f,
                        90f,
                        false,
                        topLeft = Offset(w - (2 * oh), h - (2 * oh)),
                        size = Size(2 * oh, 2 * oh),
                        style = Stroke(width = ow)
                    )
                    drawLine(
                        color,
                        start = Offset(w - oh, h),
                        end = Offset(0f, h),
                        strokeWidth = ow
                    )

                }
            }
        }
    }
}
