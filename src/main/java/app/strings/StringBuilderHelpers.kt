package app.strings

import androidx.compose.ui.graphics.Color

/** R8's outlined appends of generated toString methods. */
object StringBuilderHelpers {
    /** Appends the packed colour as Compose's [Color] prints it, then [text]. */
    @JvmStatic
    fun appendColor(color: Long, text: String, builder: StringBuilder) {
        builder.append(Color(color.toULong()).toString()).append(text)
    }
}
