/*
 * Draws one bullet row: a 16 dp icon from the given drawable, an 8 dp gap, then the annotated text
 * in the caller's style. The row has 4 dp of padding above and below.
 */
package ui.bulletpoint

import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Image.ResourceImage

// The sponsored-offer sections call `BulletPointComponents.BulletPoint(style, text, icon)`.
object BulletPointComponents {
    /** One point: the icon, then the text in the given style. */
    @Composable
    fun BulletPoint(style: TextStyle, text: AnnotatedString, icon: ResourceImage, modifier: Modifier = Modifier) {
        // Row aligns its children to the top by default, so with wrapped text the icon stays
        // beside the first line.
        Row(modifier.padding(vertical = 4.dp)) {
            // The icon has no content description, so accessibility services read only the text.
            // Icon tints it with the current content colour.
            Icon(painterResource(icon.resId), contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(16.dp))
            Text(text, style = style)
        }
    }
}
