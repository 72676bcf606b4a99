package apptext

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Text whose taps report the character offset they land on, in the given style and alignment. */
@Composable
fun AppClickableText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    onClick: (Int) -> Unit,
) {
    ClickableText(text, modifier, style.copy(textAlign = textAlign), onClick = onClick)
}
