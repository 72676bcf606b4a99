/*
 * Holds the app's body text style, 14 sp on a 20 sp line. It is served through a static
 * composition local that falls back to these default values when nothing is provided.
 */
package textstyles

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's text styles as plain values. */
data class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
) {
    fun bodyStyle(): TextStyle = body
}

val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
