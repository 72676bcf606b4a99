/*
 * Holds an image's width and height as dimensions; DEFAULT leaves both undefined, and toString
 * prints them under the name Size.
 */
package app.dimension

import com.facebook.imagepipeline.nativecode.Dimension

data class ImageSize(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val DEFAULT = ImageSize(
            width = UndefinedDimension.INSTANCE,
            height = UndefinedDimension.INSTANCE
        )
    }
}
