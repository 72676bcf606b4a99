package images

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.valvotra.thesign.resources.Image

/** A resource image drawn square at [size], in the image's own tint when it has one. */
@Composable
fun AppImage(size: Dp, contentDescription: String?, modifier: Modifier, image: Image.ResourceImage) {
    Image(
        painter = painterResource(image.resId),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        colorFilter = image.tint?.let { ColorFilter.tint(it) },
    )
}
