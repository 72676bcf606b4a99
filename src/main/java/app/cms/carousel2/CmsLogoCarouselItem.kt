/*
 * Holds one logo carousel entry: a link target plus the image and optional background color that
 * CarouselItemContent requires.
 */
package app.cms.carousel2

import androidx.compose.ui.graphics.Color
import app.address.Deeplink
import app.animation.content.CarouselItemContent
import com.valvotra.thesign.resources.Image

data class CmsLogoCarouselItem(
    val deeplink: Deeplink,
    override val image: Image.AsyncImage,
    override val backgroundColor: Color?,
) : CarouselItemContent
