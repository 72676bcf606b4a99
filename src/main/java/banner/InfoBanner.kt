/*
 * Draws one banner row: a coloured background, an optional tinted icon, then the text. All colours
 * come from the style passed in.
 */
package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.onboarding.LocalDefaults
import com.valvotra.thesign.resources.Image as AppImage

/** A banner with an information [text], its [icon] before it, in the colours of [style]. */
@Composable
fun InfoBanner(style: LocalDefaults, text: String, modifier: Modifier = Modifier, icon: AppImage.ResourceImage? = null) {
    // The background is set before the padding, so the colour also fills the 16dp margin around
    // the icon and text.
    Row(modifier.background(style.backgroundColor).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no icon the text starts right at the padding. The icon's 12dp end gap exists only
        // when the icon is drawn.
        icon?.let {
            // The icon is decorative and has no content description. Its tint with the style's
            // icon colour replaces the drawable's own colours.
            Image(
                painterResource(it.resId),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp).size(24.dp),
                colorFilter = ColorFilter.tint(style.iconColor),
            )
        }
        Text(text, color = style.textColor)
    }
}
