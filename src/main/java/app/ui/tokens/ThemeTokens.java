/*
 * Static accessors that each return one group of theme values by consuming a composition local
 * keyed in ThemeKeySet. They take the active Composer, so they work only while composing, and each
 * returns whatever the nearest provider above supplied for that key. DarkColors and LightColors
 * read colours through currentThemeSpec, and IndicatorModel reads sizes through currentDimensions.
 * Values are re-read on every call and are not cached here, so callers that store them must
 * rebuild to see a theme change.
 */
package app.ui.tokens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import borders.BorderTokens;

import colorscheme.ColorSchemeTokens;

import dimensions.DimensionScale;

import elevation.ElevationTokens;

import gradients.GradientTokens;

import icons.IconTokens;

import motion.MotionTokens;

import opacity.OpacityTokens;

import themekeys.ThemeKeySet;

import themespec.ThemeSpec;

import toolbar.ToolbarSpec;

import typography.TypographyTokens;

public final class ThemeTokens {
    /**
     * Shared instance; every accessor is static, so it carries no state.
     */
    public static final ThemeTokens INSTANCE = new ThemeTokens();

    /** The spacing values that the colour filter reads as {@code ThemeTokens.currentRadius.spacing}. */
    public static final RadiusTokens currentRadius = new RadiusTokens();

    /**
     * Every accessor reads its composition local from the composer it is given.
     */
    public static IconTokens currentIcons(Composer composer) {
        // Reading a composition local through consume during composition also makes the calling
        // scope recompose when the provided value changes.
        ProvidableCompositionLocal<IconTokens> local = ThemeKeySet.LocalIcons;
        return composer.consume(local);
    }

    /**
     * DarkColors and LightColors call this once per colour they read, each time fetching the
     * container, border or content group from the returned spec.
     */
    public static ThemeSpec currentThemeSpec(Composer composer) {
        ProvidableCompositionLocal<ThemeSpec> local = ThemeKeySet.LocalThemeSpec;
        return composer.consume(local);
    }

    public static ElevationTokens currentElevations(Composer composer) {
        ProvidableCompositionLocal<ElevationTokens> local = ThemeKeySet.LocalElevation;
        return composer.consume(local);
    }

    public static TypographyTokens currentTypography(Composer composer) {
        ProvidableCompositionLocal<TypographyTokens> local = ThemeKeySet.LocalTypography;
        return composer.consume(local);
    }

    public static MotionTokens currentMotion(Composer composer) {
        ProvidableCompositionLocal<MotionTokens> local = ThemeKeySet.LocalMotion;
        return composer.consume(local);
    }

    public static BorderTokens currentBorders(Composer composer) {
        ProvidableCompositionLocal<BorderTokens> local = ThemeKeySet.LocalBorders;
        return composer.consume(local);
    }

    public static ColorSchemeTokens currentColorScheme(Composer composer) {
        ProvidableCompositionLocal<ColorSchemeTokens> local = ThemeKeySet.LocalColorScheme;
        return composer.consume(local);
    }

    /**
     * IndicatorModel picks the icon size, the elevation or the spacing from the DimensionScale
     * returned here, depending on its variant. DimensionTokens is one implementation of that
     * interface.
     */
    public static DimensionScale currentDimensions(Composer composer) {
        ProvidableCompositionLocal<DimensionScale> local = ThemeKeySet.LocalDimensions;
        return composer.consume(local);
    }

    public static GradientTokens currentGradients(Composer composer) {
        ProvidableCompositionLocal<GradientTokens> local = ThemeKeySet.LocalGradients;
        return composer.consume(local);
    }

    public static ToolbarSpec currentToolbar(Composer composer) {
        ProvidableCompositionLocal<ToolbarSpec> local = ThemeKeySet.LocalToolbar;
        return composer.consume(local);
    }

    public static OpacityTokens currentOpacity(Composer composer) {
        ProvidableCompositionLocal<OpacityTokens> local = ThemeKeySet.LocalOpacity;
        return composer.consume(local);
    }
}
