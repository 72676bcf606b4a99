package app.ui.theme

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The design tokens that screens read through [LocalThemeTokens] (also named [LocalAppTheme]):
 * fixed spacings, and text styles and colours taken from the Material theme around them, so that
 * they follow its light or dark colours.
 */
class ThemeTokens(
    val spacing: Spacing = Spacing(),
    val shapes: Shapes = Shapes(),
    val sizes: Sizes = Sizes(),
    val iconSizes: IconSizes = IconSizes(),
    val motion: Motion = Motion(),
) {
    val typography: TextStyles @Composable get() = TextStyles(MaterialTheme.typography)
    val colors: Colors @Composable get() = Colors(MaterialTheme.colorScheme)

    @Composable
    fun screenBackground(): Color = MaterialTheme.colorScheme.background

    class Spacing(
        val tiny: Dp = 2.dp,
        val extraSmall: Dp = 4.dp,
        val textGap: Dp = 4.dp,
        val small: Dp = 8.dp,
        val itemSpacing: Dp = 8.dp,
        val itemGap: Dp = 8.dp,
        val titleGap: Dp = 8.dp,
        val horizontalGap: Dp = 8.dp,
        val verticalGap: Dp = 8.dp,
        val medium: Dp = 12.dp,
        val rowVertical: Dp = 12.dp,
        val regular: Dp = 16.dp,
        val large: Dp = 16.dp,
        val horizontalPadding: Dp = 16.dp,
        val screenPadding: Dp = 16.dp,
        val content: Dp = 16.dp,
        val edgeGap: Dp = 16.dp,
        val top: Dp = 16.dp,
        val bottom: Dp = 16.dp,
        val contentTop: Dp = 16.dp,
        val contentBottom: Dp = 16.dp,
        val actionBottom: Dp = 16.dp,
        val cardInset: Dp = 16.dp,
        val containerEnd: Dp = 16.dp,
        val imageEnd: Dp = 16.dp,
        val buttonHorizontal: Dp = 16.dp,
        val buttonHorizontalWide: Dp = 24.dp,
        val buttonPaddingStart: Dp = 16.dp,
        val buttonPaddingEnd: Dp = 16.dp,
        val section: Dp = 24.dp,
        val sectionSpacing: Dp = 24.dp,
        val extraLarge: Dp = 32.dp,
    )

    /** One text style in its plain, bold, emphasized and secondary forms, with a smaller size beside it. */
    class StyleSet(style: TextStyle, val small: TextStyle) {
        val regular: TextStyle = style
        val bold: TextStyle = style.copy(fontWeight = FontWeight.Bold)
        val emphasized: TextStyle = style.copy(fontWeight = FontWeight.SemiBold)
        val secondary: TextStyle = style.copy(fontStyle = FontStyle.Italic)
        val medium: TextStyle = style
    }

    class TextStyles(type: Typography) {
        val body = StyleSet(type.bodyMedium, type.bodySmall)
        val header = StyleSet(type.titleMedium, type.titleSmall)
        val label = StyleSet(type.labelMedium, type.labelSmall)
        val title: TextStyle = type.titleLarge
        val caption: TextStyle = type.bodySmall
        val button: TextStyle = type.labelLarge
    }

    /** A rounded shape's corner radius. */
    class Corner(val cornerRadius: Dp)

    class Shapes(val button: Corner = Corner(8.dp))

    class Sizes(val buttonHeight: Dp = 48.dp)

    /** An icon's edge length. */
    class IconSize(private val size: Dp) {
        fun toDp(): Dp = size
    }

    class IconSizes(val medium: IconSize = IconSize(24.dp))

    /** The easing of the theme's animations. */
    class Motion(val easing: Easing = FastOutSlowInEasing)

    /** A background colour with the colour of what is drawn on it. */
    class ColorPair(val background: Color, val foreground: Color)

    class Colors(scheme: ColorScheme) {
        val surface = Surface(scheme)
        val content = Content(scheme)
        val border = Border(scheme)
        val text = Content(scheme)
        val divider: Color = scheme.outlineVariant
        val background: Color = scheme.background
    }

    class Surface(scheme: ColorScheme) {
        val primary: Color = scheme.surface
        val secondary: Color = scheme.surfaceVariant
        val background: Color = scheme.background
        val scrim: Color = scheme.scrim
    }

    class Content(scheme: ColorScheme) {
        val primary: Color = scheme.onSurface
        val secondary: Color = scheme.onSurfaceVariant
        val inverse = ColorPair(scheme.inverseSurface, scheme.inverseOnSurface)
    }

    class Border(scheme: ColorScheme) {
        val primary: Color = scheme.outline
        val subtle: Color = scheme.outlineVariant
    }
}

val LocalThemeTokens: ProvidableCompositionLocal<ThemeTokens> = staticCompositionLocalOf { ThemeTokens() }

/** The same tokens under the name that other screens read them by. */
val LocalAppTheme: ProvidableCompositionLocal<ThemeTokens> = LocalThemeTokens
