package app.animation.content

import androidx.compose.ui.graphics.Color
import com.valvotra.thesign.resources.Image

/**
 * One entry of a logo carousel: its image, and its background colour (null when the item sets none).
 */
interface CarouselItemContent {
    val image: Image.AsyncImage
    val backgroundColor: Color?
}
