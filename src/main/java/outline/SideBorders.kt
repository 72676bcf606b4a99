/*
 * Draws border lines behind a composable's content on the chosen sides only.
 */
package outline

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Lines of [width] and [color] along the chosen sides only (start and end follow the layout direction). */
fun Modifier.sideBorders(width: Dp, color: Color, start: Boolean, top: Boolean, end: Boolean, bottom: Boolean): Modifier =
    drawBehind {
        // Each line is centred half a stroke in from its edge, so the whole stroke stays inside
        // the bounds; with a 2px stroke, the left line runs at x = 1.
        val stroke = width.toPx()
        val half = stroke / 2
        // In right-to-left layouts, start is the right edge and end is the left.
        val ltr = layoutDirection == LayoutDirection.Ltr
        val left = if (ltr) start else end
        val right = if (ltr) end else start
        if (left) drawLine(color, Offset(half, 0f), Offset(half, size.height), stroke)
        if (right) drawLine(color, Offset(size.width - half, 0f), Offset(size.width - half, size.height), stroke)
        if (top) drawLine(color, Offset(0f, half), Offset(size.width, half), stroke)
        if (bottom) drawLine(color, Offset(0f, size.height - half), Offset(size.width, size.height - half), stroke)
    }
