/*
 * Holds the drawing settings the image composables forward; defaults center and fit the image,
 * unfiltered and fully opaque.
 */
package app.image2

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Fit,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = 1f,
)
