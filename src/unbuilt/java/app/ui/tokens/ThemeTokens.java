package app.ui.tokens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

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

/**
 * Static accessors for the current theme token values held by the composition locals.
 */
public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();

    /**
     * Every accessor casts the composer to ComposerImpl, so a different Composer implementation
     * fails here.
     */
    public static IconTokens currentIcons(Composer composer) {
        l3_2 local = ThemeKeySet.LocalIcons;
        // The cast type must match what was provided for that local, or a ClassCastException is
        // thrown.
        return (IconTokens) ((ComposerImpl) composer).k(local);
    }

    /**
     * LightColors and DarkColors call this once for each color they read.
     */
    public static ThemeSpec currentThemeSpec(Composer composer) {
        l3_2 local = ThemeKeySet.LocalThemeSpec;
        return (ThemeSpec) ((ComposerImpl) composer).k(local);
    }

    public static ElevationTokens currentElevations(Composer composer) {
        l3_2 local = ThemeKeySet.LocalElevation;
        return (ElevationTokens) ((ComposerImpl) composer).k(local);
    }

    public static TypographyTokens currentTypography(Composer composer) {
        l3_2 local = ThemeKeySet.LocalTypography;
        return (TypographyTokens) ((ComposerImpl) composer).k(local);
    }

    public static MotionTokens currentMotion(Composer composer) {
        l3_2 local = ThemeKeySet.LocalMotion;
        return (MotionTokens) ((ComposerImpl) composer).k(local);
    }

    public static BorderTokens currentBorders(Composer composer) {
        l3_2 local = ThemeKeySet.LocalBorders;
        return (BorderTokens) ((ComposerImpl) composer).k(local);
    }

    public static ColorSchemeTokens currentColorScheme(Composer composer) {
        l3_2 local = ThemeKeySet.LocalColorScheme;
        return (ColorSchemeTokens) ((ComposerImpl) composer).k(local);
    }

    public static DimensionScale currentDimensions(Composer composer) {
        l3_2 local = ThemeKeySet.LocalDimensions;
        return (DimensionScale) ((ComposerImpl) composer).k(local);
    }

    public static GradientTokens currentGradients(Composer composer) {
        l3_2 local = ThemeKeySet.LocalGradients;
        return (GradientTokens) ((ComposerImpl) composer).k(local);
    }

    public static ToolbarSpec currentToolbar(Composer composer) {
        l3_2 local = ThemeKeySet.LocalToolbar;
        return (ToolbarSpec) ((ComposerImpl) composer).k(local);
    }

    public static OpacityTokens currentOpacity(Composer composer) {
        l3_2 local = ThemeKeySet.LocalOpacity;
        return (OpacityTokens) ((ComposerImpl) composer).k(local);
    }
}
