/*
 * Builds a format appearance that also carries a delay. It reads theme tokens through the Composer
 * once at construction, so it must be created during composition, and its getters return the
 * stored values.
 */
package specs;

import appearance.DelayedAppearance;
import app.fennotec.FormatAppearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

import util.ObjectUtils;

public final class OutlineSpec implements FormatAppearance, DelayedAppearance {
    public final long durationMillis;
    public final float elevation;
    public final long delayMillis;
    public final SpecFactory spec = SpecFactory.FIRST;

    public OutlineSpec(Composer composer) {
        StaticProvidableCompositionLocal compositionLocal = ThemeKeys.LOCAL_TOKENS;
        Composer composerImpl = composer;
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // Taken from the primary text colour, not the accent colour that FillSpec uses.
        this.durationMillis = ThemeTokens.currentElevations(composer).textColors().primary(composer);
        this.elevation = 1;
        // The local is consumed again to get the tokens object itself. ObjectUtils.resolveColor
        // turns it into the delay value, with the Composer passed twice.
        ThemeTokens themeTokens = (ThemeTokens) composerImpl.consume(compositionLocal);
        this.delayMillis = ObjectUtils.resolveColor(themeTokens, composer, composer);
    }

    @Override
    public SpecFactory getShape() {
        return this.spec;
    }

    @Override
    public long getDelayMillis() {
        return this.delayMillis;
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
