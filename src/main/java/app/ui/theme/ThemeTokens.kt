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
    val dimensions: Dimensions = Dimensions(),
) {
    val typography: TextStyles @Composable get() = TextStyles(MaterialTheme.typography)
    /** The styles of link text. */
    val linkTypography: TextStyles @Composable get() = TextStyles(MaterialTheme.typography)
    /** The styles of prices. */
    val priceTypography: TextStyles @Composable get() = TextStyles(MaterialTheme.typography)
    val colors: Colors @Composable get() = Colors(MaterialTheme.colorScheme)
    val bodyText: TextGroup<BodyStyles> @Composable get() = TextGroup(BodyStyles(MaterialTheme.typography))
    val headingText: TextGroup<HeadingStyles> @Composable get() = TextGroup(HeadingStyles(MaterialTheme.typography))
    /** The styles of headlines (a product details section's title). */
    val headlineTypography: HeadlineStyles @Composable get() = HeadlineStyles(MaterialTheme.typography)
    /** The text styles read by kind: links and small print (the product details sections). */
    val textStyles: TextStyles @Composable get() = TextStyles(MaterialTheme.typography)

    class Spacing(
        val textGap: Dp = 4.dp,
        val small: Dp = 8.dp,
        val verticalGap: Dp = 8.dp,
        val medium: Dp = 12.dp,
        val rowVertical: Dp = 12.dp,
        val horizontalPadding: Dp = 16.dp,
        val screenPadding: Dp = 16.dp,
        val content: Dp = 16.dp,
        val buttonPaddingStart: Dp = 16.dp,
        val buttonPaddingEnd: Dp = 16.dp,
        val section: Dp = 24.dp,
        val sectionSpacing: Dp = 24.dp,
        val large: Dp = 24.dp,
        val extraLarge: Dp = 32.dp,
        /** The gold offer's vertical and horizontal padding around its buttons. */
        val smallThree: Dp = 12.dp,
        val middleOneAdditionalSmall: Dp = 20.dp,
        /** The space above and below the app-rating dialog. */
        val top: Dp = 16.dp,
        val bottom: Dp = 16.dp,
    )

    /** One text style in its plain, bold and emphasized forms, with a smaller size beside it. */
    class StyleSet(style: TextStyle, val small: TextStyle) {
        val regular: TextStyle = style
        val bold: TextStyle = style.copy(fontWeight = FontWeight.Bold)
        val emphasized: TextStyle = style.copy(fontWeight = FontWeight.SemiBold)
        val medium: TextStyle = style
        /** The plain style for secondary lines (the sponsored-offer VAT line). */
        val secondary: TextStyle = small
    }

    class TextStyles(type: Typography) {
        val body = StyleSet(type.bodyMedium, type.bodySmall)
        val header = StyleSet(type.titleMedium, type.titleSmall)
        val heading = StyleSet(type.titleLarge, type.titleMedium)
        val title: TextStyle = type.titleLarge
        val caption: TextStyle = type.bodySmall
        val button: TextStyle = type.labelLarge
        val medium = StyleSet(type.bodyMedium, type.bodySmall)
        val link = StyleSet(type.bodyMedium, type.bodySmall)
        val small: TextStyle = type.bodySmall
    }

    class HeadlineStyles(type: Typography) {
        val medium = StyleSet(type.headlineSmall, type.titleMedium)
    }

    /** The padding between a screen's edges and its content. */
    class Dimensions(val screenVerticalPadding: Dp = 16.dp, val screenHorizontalPadding: Dp = 16.dp)

    /** A group of text styles, read as `styles`. */
    class TextGroup<T>(val styles: T)

    class BodyStyles(type: Typography) {
        val title: TextStyle = type.titleSmall
        val body: TextStyle = type.bodyMedium
        val caption: TextStyle = type.bodySmall
    }

    class HeadingStyles(type: Typography) {
        val medium: TextStyle = type.headlineSmall
    }

    /** A rounded shape's corner radius. */
    class Corner(val cornerRadius: Dp)

    class Shapes(val button: Corner = Corner(8.dp), val corners: Corners = Corners())

    /** The corner radii of rounded banners and icons. */
    class Corners(val banner: Dp = 8.dp, val icon: Dp = 4.dp)

    class Sizes(val buttonHeight: Dp = 48.dp)

    /** An icon's edge length. */
    class IconSize(private val size: Dp) {
        fun toDp(): Dp = size
    }

    class IconSizes(val medium: IconSize = IconSize(24.dp), val small: IconSize = IconSize(16.dp))

    /** The easing of the theme's animations. */
    class Motion(val easing: Easing = FastOutSlowInEasing)

    class Colors(scheme: ColorScheme) {
        val surface = Surface(scheme)
        val content = Content(scheme)
        val divider: Color = scheme.outlineVariant
        val link = Link(scheme)
        val decorative = Decorative(scheme)
        val pressed = Pressed(scheme)
        /** The colour of content on the primary colour (a primary button's icon). */
        val onPrimary: Color = scheme.onPrimary
    }

    /** The colour of a pressed item's ripple (`resolve()` gives it). */
    class Pressed(private val scheme: ColorScheme) {
        fun resolve(): Color = scheme.onSurface
    }

    /** The colour of link text. */
    class Link(scheme: ColorScheme) {
        val primary: Color = scheme.primary
    }

    /** The colour of decorations such as list bullets. */
    class Decorative(scheme: ColorScheme) {
        val strong: Color = scheme.onSurface
    }

    class Surface(scheme: ColorScheme) {
        val secondary: Color = scheme.surfaceVariant
        val background: Color = scheme.surface
    }

    class Content(scheme: ColorScheme) {
        val secondary: Color = scheme.onSurfaceVariant
    }
}

val LocalThemeTokens: ProvidableCompositionLocal<ThemeTokens> = staticCompositionLocalOf { ThemeTokens() }

/** The same tokens under the name that other screens read them by. */
val LocalAppTheme: ProvidableCompositionLocal<ThemeTokens> = LocalThemeTokens
