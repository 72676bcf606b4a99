/*
 * Built the same way as OutlineSpec but exposed as an extended appearance. It reads theme tokens
 * once through the Composer, so it must be built during composition, and it returns fixed values
 * afterwards. SpecFactory.createStyle creates it for every kind except 1.
 */
package specs;

import appearance.DelayedAppearance;
import app.fennotec.ExtendedAppearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

import util.ObjectUtils;

public final class ScaleSpec implements ExtendedAppearance, DelayedAppearance {
    public final long durationMillis;
    public final float elevation;
    public final long delayMillis;
    public final SpecFactory spec = SpecFactory.FIRST;

    public ScaleSpec(Composer composer) {
        StaticProvidableCompositionLocal compositionLocal = ThemeKeys.LOCAL_TOKENS;
        Composer composerImpl = composer;
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // The duration field holds the primary text colour value from the current elevations.
        this.durationMillis = ThemeTokens.currentElevations(composer).textColors().primary(composer);
        this.elevation = 1;
        ThemeTokens themeTokens = (ThemeTokens) composerImpl.consume(compositionLocal);
        // The delay comes from ObjectUtils.resolveColor, using the tokens freshly consumed from
        // the local.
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
