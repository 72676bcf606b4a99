/*
 * Records where the node lies in root coordinates in a shared SkeletonArea and draws a moving
 * gradient over the content. onGloballyPositioned updates the bounds, the centre offset and the
 * gradient width. It recomputes the width only when the size changes. draw reads those values with
 * the effect's animation progress, translates the gradient's local matrix along x and paints the
 * effect's paint over the content inside a layer. Nothing is drawn while the bounds are empty, so
 * positioning has to run before anything shows.
 */
package app.skeleton

import android.graphics.LinearGradient
import android.graphics.Matrix
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.positionInRoot
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt
import shimmer.RequestBuilder

class SkeletonShimmerDrawer(private val area: SkeletonArea, private val effect: RequestBuilder) : DrawModifier, OnGloballyPositionedModifier {
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // A position that fails, is unspecified, NaN or infinite counts as no position.
        val newRect = runCatching { coordinates.positionInRoot() }.getOrNull()
            ?.takeIf { it.isSpecified && it.x.isFinite() && it.y.isFinite() }?.let {
                Rect(it, size = Size(coordinates.size.width.toFloat(), coordinates.size.height.toFloat()))
            } ?: Rect.Zero
        if (newRect != area.bounds) {
            area.bounds = newRect
            if (!newRect.isEmpty) {
                // This equals half the size. A rect at (10, 20) of 100x40 has its centre at (60,
                // 40), which gives an offset of (50, 20).
                area.offset = -newRect.topLeft + newRect.center
                val bounds = newRect.size
                if (!area.lastSize.equals(bounds)) {
                    area.lastSize = bounds
                    val w = area.lastSize.width / 2
                    val h = area.lastSize.height / 2
                    // Since cos(acos(w / r)) is w / r, this reduces to 2w plus baseOffset. With w
                    // = 50 and h = 20, r is about 53.85 and the result is 100 + baseOffset, the
                    // full width.
                    area.gradientWidth = 2 * sqrt(w.pow(2) + h.pow(2)) * cos(acos(w / sqrt(w.pow(2) + h.pow(2)))) + area.baseOffset
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        val canvas = drawContext.canvas
        val matrix = effect.matrix as Matrix
        if (area.bounds.isEmpty) return
        // Progress 0 gives -gradientWidth / 2 and progress 1 gives +gradientWidth / 2. With a
        // width of 100 and a baseOffset of 0, xShift runs from 0 to 100 across the node.
        val renderedWidth: Float = -area.gradientWidth / 2 + area.gradientWidth * ((effect.animatable as Animatable<*, *>).value as Number).toFloat()
        val xShift = area.offset.x + renderedWidth

        // Resetting first keeps each frame's translation from adding onto the previous frame's.
        matrix.reset()
        matrix.postTranslate(xShift, 0f)

        (effect.gradient as LinearGradient).setLocalMatrix(matrix)
        val scopeRect: Rect = Rect(Offset.Zero, size)
        val paint = Paint()
        try {
            // The layer makes the rectangle painted with the effect's paint composite with the
            // content drawn inside it, not with whatever lies beneath. restore in finally keeps
            // the save and restore calls balanced even if drawing throws.
            canvas.saveLayer(scopeRect, paint)
            drawContent()
            val paintParam = effect.paint as Paint
            canvas.drawRect(scopeRect.left, scopeRect.top, scopeRect.right, scopeRect.bottom, paintParam)
        } finally {
            canvas.restore()
        }
    }
}
