package shapes

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The clip of the CMS page's bottom bar panel: its own bounds, so the panel moved down by its
 * offset is cut off at its bottom edge instead of drawing over the screen below.
 */
object ClipShapes {
    val shape: Shape = RectangleShape
}
