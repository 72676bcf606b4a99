/*
 * Placement or drawing callback chosen by mode: mode 0 centers a placeable in a start-by-end box,
 * mode 1 places it at (start, end) with placeRelative, and other modes append a text selection
 * path to a PathHolder. The path mode maps both offsets through a0_2, checks them against the
 * text, then shifts the path by the layout's offsetY and a0_2's verticalOffset.
 */
package app.ui.slider

import android.graphics.Matrix
import android.graphics.Path
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt
import o1.PathHolder
import r2.a0_2
import x2.Preconditions

/**
 * Mode 0 centers a placeable, mode 1 places it at [start], [end], any other mode adds a selection path.
 */
class SelectionPathDrawer(
    private val start: Int,
    private val source: Any,
    private val end: Int,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Builds mode 0, where start and end serve as the box width and height.
     */
    constructor(start: Int, end: Int, placeable: Placeable) : this(start, placeable, end, 0)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
            val placeable = source as Placeable
            with(p1 as Placeable.PlacementScope) {
                // A 48x48 box with a 31x31 child gives 8.5 on each axis, which roundToInt turns
                // into 9.
                placeable.place(((start - placeable.width) / 2.0f).roundToInt(), ((end - placeable.height) / 2.0f).roundToInt())
            }
        }
            1 -> {
            val placeable = source as Placeable
            with(p1 as Placeable.PlacementScope) {
                placeable.placeRelative(start, end)
            }
        }
            else -> {
            val holder = source as PathHolder
            val result = p1 as a0_2
            val input = result.input
            val start2 = start
            val end2 = end
            val start3 = result.transformOffset(start2)
            val end3 = result.transformOffset(end2)
            val text = input.text
            // Requires 0 <= start <= end <= text length after mapping; Preconditions.fail is
            // called otherwise.
            if (start3 !in 0..end3 || end3 > text.length) {
                val message = "start($start3) or end($end3) is out of range [0..${text.length}], or start > end!"
                Preconditions.fail(message)
            }
            val path = Path()
            input.layout.delegate.getSelectionPath(start3, end3, path)
            val layoutInput = input.layout
            val paragraphs = layoutInput.offsetY
            if (paragraphs != 0 && !path.isEmpty) {
                path.offset(0f, paragraphs.toFloat())
            }
            val h = result.verticalOffset
            val matrix = Matrix()
            matrix.setTranslate(0f, h)
            path.transform(matrix)
            holder.path.addPath(path, 0f, 0f)
        }
        }
    }
}
