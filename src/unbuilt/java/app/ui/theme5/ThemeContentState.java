/*
 * At construction, captures a content color and an elevation value from the current ThemeTokens;
 * the getters then return those fixed values, so later token changes do not reach an existing
 * instance.
 */
package app.ui.theme5;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.theme11.ThemeKeys;
import app.ui.themestate.ThemeState;
import app.ui.tokens.ThemeTokens;

public final class ThemeContentState implements ThemeState {

    public final long color;
    public final float elevation;

    public ThemeContentState(Composer composer) {
        // Each token read first consumes tokensLocal and casts the result to ThemeTokens, so a
        // value of another type throws before the color or elevation is read, and getClass makes a
        // null value throw too.
        ProvidableCompositionLocal key = ThemeKeys.tokensLocal;
        Composer composerImpl = composer;
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        this.color = ThemeTokens.currentElevations(composer).getContent().getContentColor(composer);
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getElevationValue();
    }

    @Override
    public final long getColor() {
        return this.color;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }
}
