/*
 * Resolves a format appearance from the current theme tokens at construction, so it must be
 * created inside composition with a live Composer. After that, every getter just returns stored
 * values.
 */
package specs;

import app.fennotec.AlternateAppearance;
import app.fennotec.FormatAppearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class FillSpec implements FormatAppearance, AlternateAppearance {
    public final long durationMillis;
    public final float elevation;
    public final SpecFactory spec = SpecFactory.FIRST;

    public FillSpec(Composer composer) {
        StaticProvidableCompositionLocal compositionLocal = ThemeKeys.LOCAL_TOKENS;
        Composer composerImpl = composer;
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // The token local is consumed and type-checked first. The stored long is then taken from
        // the accent text colour of the current elevations.
        this.durationMillis = ThemeTokens.currentElevations(composer).textColors().accent(composer);
        this.elevation = 1;
    }

    @Override
    public SpecFactory getShape() {
        return this.spec;
    }

    @Override
    public long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public float getElevation() {
        return this.elevation;
    }
}
