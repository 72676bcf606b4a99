/*
 * Builds a filled-button style by reading its theme colours through the Composer into final fields
 * in the constructor; the getters then only return those fields, so the object needs a Composer
 * that can consume ThemeKeys.TOKENS at construction.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.FilledButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

/**
 * Like StaticStyle, but with the brand secondary colour as background and the content primary
 * colour as foreground.
 */
public final class ActiveStyle implements FilledButtonStyle {

    /**
     * Every style in this package holds the same shared StyleSpec.instance.
     */
    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    /**
     * Constant true, so isEnabled never reports disabled, unlike ContentStyle.
     */
    public final boolean enabled = true;

    public ActiveStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // The getClass call throws a NullPointerException when consume yields null, before any
        // colour is read.
        themeTokens.getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getBrand().secondary(composer);
        // This value is returned by getSecondaryColor.
        this.secondaryColor = ObjectUtils.brandColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        // This value is returned by getForegroundColor.
        this.tertiaryColor = ThemeTokens.currentElevations(composer).getContent().primary(composer);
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
