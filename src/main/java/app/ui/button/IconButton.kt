package app.ui.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as MaterialButton

/**
 * A button showing [icon] before [label] (the close button of the gift card activation's success
 * sheet); a tap runs [onClick]. The icon is decorative: the label names the action.
 */
@Composable
fun Button(
    icon: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    MaterialButton(onClick = onClick, modifier = modifier) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}
