package cms.ui

import androidx.compose.ui.graphics.Color
import app.address.Deeplink
import app.animation.content.CarouselItemContent
import com.valvotra.thesign.resources.Image

/**
 * The deeplink stays public for click routing; image and colour are the CarouselItemContent members.
 */
data class CmsLogoCarouselItem(
    val deeplink: Deeplink,
    override val image: Image.AsyncImage,
    override val backgroundColor: Color?,
) : CarouselItemContent
