package app.ui.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The full-width line that closes a section, in the given colour. */
@Composable
fun SectionDivider(color: Color) {
    HorizontalDivider(color = color)
}
