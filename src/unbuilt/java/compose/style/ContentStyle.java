/*
 * Supplies a loading-button style read once from the theme tokens during composition. The
 * background comes from the base surface colour, the elevation from the gradients' low value, and
 * the accent from ObjectUtils.subtleColor. isEnabled is fixed at false, and the getters only
 * return the stored values.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.LoadingButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

public final class ContentStyle implements LoadingButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long backgroundColor;
    public final float elevation;
    public final long accentColor;

    public ContentStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // getClass throws NullPointerException if the consumed tokens are null, before any value
        // is read.
        themeTokens.getClass();
        this.backgroundColor = ThemeTokens.currentElevations(composer).getSurface().base(composer);
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getLow();
        this.accentColor = ObjectUtils.subtleColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
    }

    @Override
    public final StyleSpec getSpec() {
        return spec;
    }

    @Override
    public final long getBackgroundColor() {
        return backgroundColor;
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
        return accentColor;
    }
}
