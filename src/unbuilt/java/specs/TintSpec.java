/*
 * Resolves an extended appearance once from the theme tokens when constructed during composition.
 * SpecFactory.createStyle builds it for kind 1, and its getters return the stored values.
 */
package specs;

import app.fennotec.AlternateAppearance;
import app.fennotec.ExtendedAppearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class TintSpec implements ExtendedAppearance, AlternateAppearance {
    public final long durationMillis;
    public final float elevation;
    public final SpecFactory spec = SpecFactory.FIRST;

    public TintSpec(Composer composer) {
        StaticProvidableCompositionLocal compositionLocal = ThemeKeys.LOCAL_TOKENS;
        Composer composerImpl = composer;
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // After the token local is consumed and checked, the duration field takes the accent text
        // colour. Elevation is the constant 1.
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
