package app.ui.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.image2.DisplayImage
import app.image2.ImageOptions
import com.valvotra.thesign.resources.Image

/**
 * One selectable row: the mark of the given [type], the label with the description under it when
 * there is one, and the image at the end. A tap on the row calls [onClick]; the mark shows
 * [selected] as given, so it changes only when the caller's state does.
 */
@Composable
fun SelectionControl(
    style: SelectionControlStyle,
    label: String,
    description: String?,
    image: Image,
    selected: Boolean,
    type: SelectionType,
    onClick: () -> Unit,
) {
    val role = when (type) {
        SelectionType.Radio -> Role.RadioButton
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = role, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (type) {
            SelectionType.Radio -> RadioButton(selected = selected, onClick = null, colors = style.markColors)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = style.labelStyle)
            if (description != null) {
                Text(text = description, style = style.descriptionStyle)
            }
        }
        DisplayImage(
            modifier = Modifier.size(width = 48.dp, height = 24.dp),
            skeletonModifier = Modifier.size(width = 48.dp, height = 24.dp),
            imageOptions = ImageOptions(),
            image = image,
        )
    }
}
