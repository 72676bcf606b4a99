/*
 * Shows a centred message with a small icon layered over a larger background graphic, followed by
 * a title and a body. Both texts are resolved from labels during composition, and both images come
 * from resource ids and are decorative.
 */
package app.ui.fullscreenmessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import com.valvotra.thesign.resources.Image as ResourceImages
import com.valvotra.thesign.resources.Label

// The icon over its background graphic, then the title and body, centred; the promotions screen's empty list shows it.
@Composable
fun FullScreenMessage(
    icon: ResourceImages.ResourceImage,
    backgroundGraphic: ResourceImages.ResourceImage,
    title: Label,
    body: Label,
) {
    // There is 24 dp of padding on every side and 16 dp between the three children: the image box,
    // the title and the body.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box centres both images on each other. The later one draws on top, so the icon
        // leaves (120 − 48) / 2 = 36 dp of graphic showing on each side.
        Box(contentAlignment = Alignment.Center) {
            Image(painterResource(backgroundGraphic.resId), contentDescription = null, modifier = Modifier.size(120.dp))
            // Both images have null descriptions, so screen readers announce only the title and
            // body.
            Image(painterResource(icon.resId), contentDescription = null, modifier = Modifier.size(48.dp))
        }
        // Centred alignment keeps wrapped lines centred as well, not just the block.
        AppText(title.resolveComposable(), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        AppText(body.resolveComposable(), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
