/*
 * Light Palette built from composition locals at construction. Primary comes from
 * Utils.readLongColor on the theme tokens, secondary from lightColor on the current elevations'
 * content, and elevation from the density tokens.
 */
package app.theme8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

import dimens.DensityTokens;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

import unnamed.Utils;

public final class LightPaletteImpl implements LightPalette {
    public final PaletteDefaults defaults;
    public final int elevation;
    public final long primaryColor;
    public final long secondaryColor;

    public LightPaletteImpl(Composer composer) {
        PaletteDefaults defaults = PaletteDefaults.INSTANCE;

        CompositionLocal tokensLocal = ThemeKeys.tokens;
        long primary = Utils.readLongColor((ThemeTokens) composer.consume(tokensLocal), composer, composer);
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(tokensLocal);
        // getClass() makes a null ThemeTokens fail with NullPointerException before the secondary
        // color is read.
        themeTokens.getClass();
        long secondary = ThemeTokens.currentElevations(composer).getContent().lightColor(composer);

        this.defaults = defaults;
        this.primaryColor = primary;
        this.secondaryColor = secondary;
        // Reads lightElevation, where DarkPaletteImpl reads darkElevation.
        this.elevation = ((DensityTokens) composer.consume(ThemeKeys.density)).lightElevation().value;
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
        // Always false; unlike DarkPaletteImpl, no field backs this flag.
        return false;
    }
}
