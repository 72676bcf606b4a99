/*
 * Supplies a filled-button style from three theme values read once during composition. The
 * background is the brand primary colour, the foreground is ObjectUtils.subtleColor held in
 * tertiaryColor, and the secondary colour is ObjectUtils.strongColor held in secondaryColor.
 * isEnabled is always true, and the getters only return the stored values.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.FilledButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

public final class StaticStyle implements FilledButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final boolean enabled = true;

    public StaticStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // getClass throws NullPointerException if the consumed tokens are null, before any value
        // is read.
        themeTokens.getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getBrand().primary(composer);
        this.secondaryColor = ObjectUtils.strongColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
        this.tertiaryColor = ObjectUtils.subtleColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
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
    public final long getForegroundColor() {
        return tertiaryColor;
    }

    @Override
    public final long getSecondaryColor() {
        return secondaryColor;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
