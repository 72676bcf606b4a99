/*
 * Declares one static composition local for each of the eleven token groups. Each is made by the
 * same helper, so none has a usable default and a theme must provide every group a screen reads.
 * Because the locals are static, providing a new value recomposes all content below the provider,
 * not only the readers.
 */
package themekeys;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import borders.BorderTokens;
import colorscheme.ColorSchemeTokens;
import dimensions.DimensionScale;
import elevation.ElevationTokens;
import gradients.GradientTokens;
import icons.IconTokens;
import motion.MotionTokens;
import opacity.OpacityTokens;
import themespec.ThemeSpec;
import toolbar.ToolbarSpec;
import typography.TypographyTokens;

/**
 * The composition locals that {@code app.ui.tokens.ThemeTokens} reads, one for each token group.
 * They are static locals: the theme provides them once around its content, and a read where no
 * theme provides the group fails, naming the group.
 */
public final class ThemeKeySet {
    public static final ProvidableCompositionLocal<IconTokens> LocalIcons = missing("icons");
    public static final ProvidableCompositionLocal<ThemeSpec> LocalThemeSpec = missing("theme spec");
    public static final ProvidableCompositionLocal<ElevationTokens> LocalElevation = missing("elevation");
    public static final ProvidableCompositionLocal<TypographyTokens> LocalTypography = missing("typography");
    public static final ProvidableCompositionLocal<MotionTokens> LocalMotion = missing("motion");
    public static final ProvidableCompositionLocal<BorderTokens> LocalBorders = missing("borders");
    public static final ProvidableCompositionLocal<ColorSchemeTokens> LocalColorScheme = missing("color scheme");
    public static final ProvidableCompositionLocal<DimensionScale> LocalDimensions = missing("dimensions");
    public static final ProvidableCompositionLocal<GradientTokens> LocalGradients = missing("gradients");
    public static final ProvidableCompositionLocal<ToolbarSpec> LocalToolbar = missing("toolbar");
    public static final ProvidableCompositionLocal<OpacityTokens> LocalOpacity = missing("opacity");

    /**
     * The constructor is private, so the class serves only as a holder of these constants.
     */
    private ThemeKeySet() {
    }

    /**
     * Builds a static local whose default factory throws. That factory runs only when a read finds
     * no provider above it.
     */
    private static <T> ProvidableCompositionLocal<T> missing(String group) {
        return CompositionLocalKt.staticCompositionLocalOf(() -> {
            // For example, reading LocalMotion with no provider throws IllegalStateException("No
            // motion tokens provided by the theme").
            throw new IllegalStateException("No " + group + " tokens provided by the theme");
        });
    }
}
