/*
 * Supplies a loading-button style whose background, elevation and accent are read once from the
 * theme tokens in the current composition and then returned unchanged. The constructor must run
 * inside composition because every value comes through the Composer. isEnabled is fixed at false.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.LoadingButtonStyle;
import app.ui.tokens.ThemeTokens;

public final class ActiveContentStyle implements LoadingButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final float elevation;
    public final long contentColor;

    public ActiveContentStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        // Calling getClass on the consumed tokens throws NullPointerException when they are null,
        // so missing tokens fail here before any value is read.
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        themeTokens.getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getBrand().secondary(composer);
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getLow();
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.contentColor = ThemeTokens.currentElevations(composer).getContent().primary(composer);
    }

    @Override
    public final StyleSpec getSpec() {
        return spec;
    }

    @Override
    public final long getBackgroundColor() {
        return primaryColor;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final float getElevation() {
        return elevation;
    }

    @Override
    public final long getAccentColor() {
        return contentColor;
    }
}
