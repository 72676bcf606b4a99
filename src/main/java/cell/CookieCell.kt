package cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import celltheme.CellColors
import com.valvotra.thesign.resources.Label

/**
 * A cookie category's row: its [text] and a switch showing [isChecked]. The switch takes input
 * only when [isEnabled]; a tap on the text hands [onTextClicked] the opposite of [isChecked].
 */
@Composable
fun CookieCell(
    modifier: Modifier = Modifier,
    colors: CellColors,
    text: Label,
    onTextClicked: (Boolean) -> Unit,
    isChecked: Boolean,
    isEnabled: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text.resolveComposable(),
            color = colors.text,
            modifier = Modifier.weight(1f).clickable { onTextClicked(!isChecked) },
        )
        Switch(
            checked = isChecked,
            onCheckedChange = if (isEnabled) onTextClicked else null,
            enabled = isEnabled,
        )
    }
}
