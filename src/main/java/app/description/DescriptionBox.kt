package app.description

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A description box's padding and the style of its title. */
class DescriptionBoxStyle(val padding: Dp = 16.dp, val titleStyle: TextStyle = TextStyle(fontWeight = FontWeight.Bold))

class DescriptionBoxStyles(val default: DescriptionBoxStyle = DescriptionBoxStyle())

val LocalDescriptionBoxStyles = staticCompositionLocalOf { DescriptionBoxStyles() }

/** A block of text on the given colour, under its title when there is one. */
@Composable
fun DescriptionBox(
    modifier: Modifier,
    style: DescriptionBoxStyle,
    text: String,
    backgroundColor: Color,
    title: String?,
) {
    Column(modifier.background(backgroundColor).padding(style.padding)) {
        title?.let { Text(it, style = style.titleStyle) }
        Text(text)
    }
}
