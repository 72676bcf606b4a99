package app.ui.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.divider.DividerStyle

// A full-width line in the style's thickness and colour, for the sponsored-offer sections.
@Composable
fun AppDivider(style: DividerStyle, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = style.thickness, color = style.color)
}
