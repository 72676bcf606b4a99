/*
 * Supplies banner icons through a composition local and draws a rounded banner card with an icon
 * beside an optional title and a description. The icons are only defaults; each caller passes the
 * image and the background colour itself.
 */
package app.ui.banner

import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Image as ResourceImages
import pl.jaltavik.eobuwieapp.R

/** The icons that banners show (the checkout's payment banners read `info` and `warning`). */
class BannerIcons(
    val info: ResourceImages.ResourceImage = ResourceImages.ResourceImage(R.drawable.ic_info, null),
    val warning: ResourceImages.ResourceImage = ResourceImages.ResourceImage(R.drawable.ic_warning, null),
)

/**
 * A static local, so providing a different BannerIcons recomposes everything below the provider.
 */
val LocalBannerIcons = staticCompositionLocalOf { BannerIcons() }

/** A banner in [color]: [image] at the start and, beside it, the optional [title] over [description]. */
@Composable
fun CardWithImage(
    image: ResourceImages.ResourceImage,
    description: String,
    modifier: Modifier = Modifier,
    color: Color,
    title: String? = null,
) {
    // The background is drawn before padding, so the colour fills the full rounded card and the
    // content sits 16 dp inside it.
    Row(
        modifier = modifier.fillMaxWidth().background(color, RoundedCornerShape(8.dp)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon tints the drawable with the current content colour. It has no content description
        // because the text beside it carries the meaning.
        Icon(painterResource(image.resId), contentDescription = null, modifier = Modifier.size(24.dp))
        Column(modifier = Modifier.padding(start = 12.dp)) {
            // Without a title, only the description shows, with no space left above it.
            title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
            Text(description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
