/*
 * Captures the surface elevation and the outline shade from the current theme once, at
 * construction, so an instance holds a snapshot. Picking up later theme changes takes a new
 * instance, which SpacingFactory creates inside its own group. Only defaults and elevation have
 * getters; shadowColor is reached through its public field.
 */
package app.theme.spacing;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.spec.spacing.ElevationSpec;
import app.theme.keys.ThemeKeys;
import app.ui.tokens.ThemeTokens;

/**
 * Elevation-related colors read from the current theme when constructed.
 */
public final class ElevationTokens implements ElevationSpec {

    public final Defaults defaults = Defaults.INSTANCE;
    public final long elevation;
    public final long shadowColor;

    /**
     * This must run during composition, because every read goes through the Composer's theme
     * local.
     */
    public ElevationTokens(Composer composer) {
        ProvidableCompositionLocal themeKey = ThemeKeys.THEME_TOKENS;
        Composer composerImpl = composer;
        // Each read of the theme local precedes the matching theme lookup.
        composerImpl.consume(themeKey);
        this.elevation = ThemeTokens.currentElevations(composer).getSurface().getElevation(composer);
        composerImpl.consume(themeKey);
        this.shadowColor = ThemeTokens.currentElevations(composer).getOutline().getShade(composer);
        composerImpl.consume(themeKey);
        ThemeTokens.currentBorders(composer);
    }

    @Override
    public final Defaults getDefaults() {
        return defaults;
    }

    @Override
    public final long getElevation() {
        return elevation;
    }
}
