package specs;

import app.fennotec.AlternateAppearance;
import app.fennotec.ExtendedAppearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

/**
 * Appearance using the accent text color; elevation is always 1 and the shape is always FIRST.
 */
public final class TintSpec implements ExtendedAppearance, AlternateAppearance {
    public final long durationMillis;
    public final float elevation;
    public final SpecFactory spec = SpecFactory.FIRST;

    /**
     * The cast to ComposerImpl requires the runtime composer implementation.
     */
    public TintSpec(Composer composer) {
        l3_2 compositionLocal = ThemeKeys.LOCAL_TOKENS;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((ThemeTokens) composerImpl.k(compositionLocal)).getClass();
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
