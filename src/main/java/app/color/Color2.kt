package app.color

import java.io.Serializable

/** A colour given per theme, as the hex strings that the API sends for light and dark mode. */
data class Color2(
    val light: String,
    val dark: String,
) : Serializable {
    /** The colour for the current theme: [dark] in dark mode, else [light]. */
    fun getValue(darkTheme: Boolean): String = if (darkTheme) dark else light
}
