package app.theme.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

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

    public ElevationTokens(Composer composer) {
        // The same theme key is read before each of the three theme lookups.
        l3_2 themeKey = ThemeKeys.THEME_TOKENS;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each read of the theme local precedes the matching theme lookup.
        composerImpl.k(themeKey);
        this.elevation = ThemeTokens.currentElevations(composer).getSurface().getElevation(composer);
        composerImpl.k(themeKey);
        this.shadowColor = ThemeTokens.currentElevations(composer).getOutline().getShade(composer);
        // This border lookup keeps its result nowhere; it runs only so the sequence of composition
        // calls stays the same.
        composerImpl.k(themeKey);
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
