/*
 * Dark Palette that reads its colors and elevation from composition locals once, during
 * construction, so it reflects the theme in effect where it is built. After that, every getter
 * returns the stored values.
 */
package app.theme8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import dimens.DensityTokens;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class DarkPaletteImpl implements DarkPalette {
    /**
     * Fixed true, so isDark always reports a dark palette.
     */
    public final boolean dark = true;
    public final PaletteDefaults defaults;
    public final int elevation;
    public final long primaryColor;
    public final long secondaryColor;

    public DarkPaletteImpl(Composer composer) {
        PaletteDefaults defaults = PaletteDefaults.INSTANCE;

        // Both colors are read the same way: ThemeTokens from this local, then darkColor on the
        // current elevations' content.
        CompositionLocal tokensLocal = ThemeKeys.tokens;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(tokensLocal);
        // getClass() makes a null ThemeTokens fail with NullPointerException before the color
        // lookup.
        themeTokens.getClass();
        long primary = ThemeTokens.currentElevations(composer).getContent().darkColor(composer);

        ThemeTokens themeTokens2 = (ThemeTokens) composer.consume(tokensLocal);
        themeTokens2.getClass();
        long secondary = ThemeTokens.currentElevations(composer).getContent().darkColor(composer);

        this.defaults = defaults;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        // Stores the value of the density tokens' darkElevation.
        this.elevation = ((DensityTokens) composer.consume(ThemeKeys.density)).darkElevation().value;
    }

    @Override
    public final PaletteDefaults getDefaults() {
        return this.defaults;
    }

    @Override
    public final long getPrimaryColor() {
        return this.primaryColor;
    }

    @Override
    public final long getSecondaryColor() {
        return this.secondaryColor;
    }

    @Override
    public final boolean isDark() {
        return this.dark;
    }
}
