package app.skeleton

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Where a skeleton element sits and how wide its sweep is; SkeletonShimmerDrawer reads and sets these. */
class SkeletonArea(val baseOffset: Float) {
    var bounds: Rect = Rect.Zero
    var offset: Offset = Offset.Zero
    var lastSize: Size = Size.Zero
    var gradientWidth: Float = 0f
}
