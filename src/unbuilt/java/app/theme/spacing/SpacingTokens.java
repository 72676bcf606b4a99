/*
 * Snapshots several theme values at construction: a gutter, a gradient alpha and scale, a shadow
 * color, the window width, a button color and a corner radius. Only defaults and gutter have
 * getters; the rest are read through the public final fields. None of them update if the theme
 * changes later.
 */
package app.theme.spacing;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.analytics4.ComposeHelper;
import app.spec.spacing.SpacingSpec;
import app.ui.tokens.ThemeTokens;

/**
 * Spacing-related values read from the current theme when constructed.
 */
public final class SpacingTokens implements SpacingSpec {

    public final Defaults defaults = Defaults.INSTANCE;
    public final long gutter;
    public final float alpha;
    public final long elevationColor;
    public final int width;
    public final float scale;
    public final long buttonColor;
    public final float radius;

    /**
     * Each ThemeTokens lookup is preceded by a ComposeHelper.composeState call, and every read
     * uses the given Composer. That means this constructor must run inside composition, which is
     * how SpacingFactory calls it.
     */
    public SpacingTokens(Composer composer) {
        gutter = e_2.B(composer, composer, composer);
        ComposeHelper.composeState(composer);
        this.alpha = ThemeTokens.currentGradients(composer).getAlpha();
        ComposeHelper.composeState(composer);
        elevationColor = ThemeTokens.currentElevations(composer).getShadow().getColor(composer);
        width = ComposeHelper.currentWindow(composer).getBounds().width;
        ComposeHelper.composeState(composer);
        scale = ThemeTokens.currentGradients(composer).getScale();
        buttonColor = e_2.e(composer, composer, composer);
        ComposeHelper.composeState(composer);
        radius = ThemeTokens.currentRadius(composer).getCornerRadius();
    }

    @Override
    public final Defaults getDefaults() {
        return defaults;
    }

    @Override
    public final long getGutter() {
        return gutter;
    }
}
