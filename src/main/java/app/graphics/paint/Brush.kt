package app.graphics.paint

import androidx.compose.ui.graphics.Color

/**
 * The Compose [Color] members that Java callers reach with the packed colour (R8 outlines of the
 * value class's mangled `equals-impl0` and `toString-impl`, which Java cannot name).
 */
object Brush {
    @JvmStatic
    fun colorsEqual(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
