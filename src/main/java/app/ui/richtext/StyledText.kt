package app.ui.richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** [text] in [style]; [softWrap] lets it break over lines. */
@Composable
fun StyledText(style: TextStyle, text: String, modifier: Modifier = Modifier, softWrap: Boolean = true) {
    Text(text = text, modifier = modifier, style = style, softWrap = softWrap)
}
