/*
 * Provides the section header text style through a static local and draws a resolved label in that
 * style.
 */
package app.ui.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Label

// A section's header label in the section header style, for the sponsored-offer sections.
class HeaderStyles {
    /**
     * Reads the typography of the theme around the caller.
     */
    @Composable
    fun section(): TextStyle = MaterialTheme.typography.titleMedium
}

val LocalHeaderStyles = staticCompositionLocalOf { HeaderStyles() }

@Composable
fun SectionHeader(style: TextStyle, label: Label, modifier: Modifier = Modifier) {
    // The padding is appended to the caller's modifier, so whatever the caller set stays and the
    // text gets 8 dp of space beneath it.
    Text(label.resolveComposable(), modifier = modifier.padding(bottom = 8.dp), style = style)
}
