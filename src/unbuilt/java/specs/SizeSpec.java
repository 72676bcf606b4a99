/*
 * Captures a full appearance from the theme at construction: a primary text colour, a small corner
 * radius and a secondary border colour, plus a constant elevation of 1 and the FIRST factory as
 * shape. It must be built during composition because it consumes the token local.
 * SpecFactory.createColors creates it with kind 0 or 1.
 */
package specs;

import app.fennotec.Appearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import locals.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class SizeSpec implements Appearance {
    public final long durationMillis;
    public final float elevation;
    public final float radius;
    public final long borderColor;
    /**
     * Only stored, and switched on by the getters. Both branches of each getter return the same
     * field, so kind changes no result.
     */
    public final int kind;
    public final SpecFactory spec;

    public SizeSpec(Composer composer, int i) {
        this.kind = i;
        // Both branches assign the same values, so kind 1 and kind 0 produce equal specs. Each
        // branch assigns every final field before returning.
        switch (i) {
            case 1:
                this.spec = SpecFactory.FIRST;
                StaticProvidableCompositionLocal compositionLocal = ThemeKeys.LOCAL_TOKENS;
                Composer composerImpl = composer;
                ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
                this.durationMillis = ThemeTokens.currentElevations(composer).textColors().primary(composer);
                this.elevation = 1;
                ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
                // Each token read follows a fresh consume of the local, which type-checks it and
                // fails on null before the static ThemeTokens accessor runs.
                this.radius = ThemeTokens.currentRadius(composer).small();
                ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
                // Radius and borderColor have no getter and are read through the public fields.
                this.borderColor = ThemeTokens.currentElevations(composer).borderColors().secondary(composer);
                return;
            default:
                this.spec = SpecFactory.FIRST;
                StaticProvidableCompositionLocal compositionLocal2 = ThemeKeys.LOCAL_TOKENS;
                Composer composerImpl2 = composer;
                ((ThemeTokens) composerImpl2.consume(compositionLocal2)).getClass();
                this.durationMillis = ThemeTokens.currentElevations(composer).textColors().primary(composer);
                this.elevation = 1;
                ((ThemeTokens) composerImpl2.consume(compositionLocal2)).getClass();
                this.radius = ThemeTokens.currentRadius(composer).small();
                ((ThemeTokens) composerImpl2.consume(compositionLocal2)).getClass();
                this.borderColor = ThemeTokens.currentElevations(composer).borderColors().secondary(composer);
                return;
        }
    }

    @Override
    public SpecFactory getShape() {
        switch (this.kind) {
            case 0:
                return this.spec;
            default:
                return this.spec;
        }
    }

    @Override
    public long getDurationMillis() {
        switch (this.kind) {
            case 0:
                return this.durationMillis;
            default:
                return this.durationMillis;
        }
    }

    @Override
    public float getElevation() {
        switch (this.kind) {
            case 0:
                return this.elevation;
            default:
                return this.elevation;
        }
    }
}
