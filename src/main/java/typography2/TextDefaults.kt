package typography2

import androidx.compose.ui.text.PlatformTextStyle

/**
 * Platform settings shared by every default typography style: without the font padding, the line
 * heights set on each style are the ones laid out.
 */
internal object TextDefaults {
    val LineHeightStyle = PlatformTextStyle(includeFontPadding = false)
}
