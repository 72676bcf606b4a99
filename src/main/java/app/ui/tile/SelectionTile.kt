/*
 * Draws a tappable tile: an outlined card that calls onClick when pressed. Inside, the icon sits
 * centred above its text, with 16 dp of padding and 8 dp between them.
 */
package app.ui.tile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A clickable outlined card showing [icon] above [text]. */
@Composable
fun SelectionTile(@DrawableRes icon: Int, text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedCard(onClick = onClick, modifier = modifier) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so accessibility services read only the text
            // below it.
            Icon(painterResource(icon), contentDescription = null)
            // TextAlign.Center centres each wrapped line of text, which the column's horizontal
            // alignment alone would not do.
            Text(text, textAlign = TextAlign.Center)
        }
    }
}
