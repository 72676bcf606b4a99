package sectionheader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valvotra.thesign.resources.Label

/** A section header's text colour. */
class SectionHeaderStyle(val textColor: Color)

/** The section headers' looks that screens read through [LocalSectionHeaderStyles]. */
class SectionHeaderStyles {
    val primary: SectionHeaderStyle
        @Composable get() = SectionHeaderStyle(MaterialTheme.colorScheme.onSurface)
}

val LocalSectionHeaderStyles = staticCompositionLocalOf { SectionHeaderStyles() }

/**
 * A section's title [label] in [textStyle] and the colour of [style]. No caller shows what [flag]
 * switches, so it changes nothing here.
 */
@Composable
fun SectionHeader(style: SectionHeaderStyle, flag: Boolean, label: Label, modifier: Modifier = Modifier, textStyle: TextStyle) {
    Text(
        label.resolveComposable(),
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = style.textColor,
        style = textStyle,
    )
}
