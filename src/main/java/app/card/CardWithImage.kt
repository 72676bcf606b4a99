package app.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Image as ResourceImages

/** The cards' look in the current theme. */
class CardDefaults {
    /** The colours of a plain card, from the Material theme. */
    @Composable
    fun cardScope(): CardColors = androidx.compose.material3.CardDefaults.cardColors()
}

val LocalCardDefaults = staticCompositionLocalOf { CardDefaults() }

/** A card with its image at the start and, beside it, the title over one text button. */
@Composable
fun CardWithImage(
    scope: CardColors,
    title: String,
    image: ResourceImages.ResourceImage,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    Card(colors = scope, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(image.resId), contentDescription = null, modifier = Modifier.size(40.dp))
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(title)
                TextButton(onClick = onClick) { Text(buttonLabel) }
            }
        }
    }
}
