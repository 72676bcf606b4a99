package app.ui.radio

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The look of one selection control: its label's and description's text styles and the colours of
 * its mark.
 */
class SelectionControlStyle(
    val labelStyle: TextStyle,
    val descriptionStyle: TextStyle,
    val markColors: RadioButtonColors,
)

/**
 * The selection controls' styles, as [ItemDefaults.LocalStyle] holds them; [style] reads the Material
 * theme around the caller.
 */
class SelectionControlStyles {
    @Composable
    fun style(): SelectionControlStyle =
        SelectionControlStyle(
            labelStyle = MaterialTheme.typography.bodyLarge,
            descriptionStyle = MaterialTheme.typography.bodySmall,
            markColors = RadioButtonDefaults.colors(),
        )
}
