package palette

import androidx.compose.ui.graphics.Color

/**
 * Colours used where the reply gives none.
 */
object ColorDefaults {
    /** A multi-colour filter item has no one colour of its own. */
    val defaultColor: Color = Color.Transparent
}
