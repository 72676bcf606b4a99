package app.ui.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.divider.DividerStyle

// Written for its callers (the sponsored-offer sections): a full-width line in the style's thickness and colour.
@Composable
fun AppDivider(style: DividerStyle, modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = style.thickness, color = style.color)
}
