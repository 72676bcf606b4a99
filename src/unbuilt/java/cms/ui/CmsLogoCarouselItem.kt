package cms.ui

import androidx.compose.ui.graphics.Color
import app.address.Deeplink
import app.animation.content.CarouselItemContent
import com.valvotra.thesign.resources.Image

/**
 * The deeplink stays public for click routing, while image and colour are exposed only through the
 * CarouselItemContent getters.
 */
data class CmsLogoCarouselItem(
    val deeplink: Deeplink,
    private val image: Image.AsyncImage,
    private val backgroundColor: Color?,
) : CarouselItemContent {
    override fun getImage(): Image.AsyncImage = image

    override fun getBackgroundColor(): Color? = backgroundColor
}
