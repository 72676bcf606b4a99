/*
 * Reports a square image size whose both sides equal the larger of the display's current pixel
 * width and height; the continuation argument is not used.
 */
package app.dimension

import android.content.Context
import app.core3.BitmapLoadContinuation
import kotlin.math.max

data class ContextImageSizeProvider(
    val context: Context,
) : Renderer {
    override fun render(continuation: BitmapLoadContinuation): ImageSize =
        PixelDimension(
            max(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels,
            )
        ).let { ImageSize(width = it, height = it) }
}
