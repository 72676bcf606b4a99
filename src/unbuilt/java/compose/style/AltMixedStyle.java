/*
 * Supplies one style for both the text-button and outlined-button contracts, from four theme
 * values read once during composition. Getters do not match field names: the background is
 * secondaryColor, the foreground is tertiaryColor, the border colour is the inverse secondary held
 * in primaryColor, and the border width is the gradients' high value held in elevation. isEnabled
 * is always true.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.OutlinedButtonStyle;
import app.ui.button.TextButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class AltMixedStyle implements TextButtonStyle, OutlinedButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final float elevation;
    public final boolean enabled = true;

    public AltMixedStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // getClass throws NullPointerException if the consumed tokens are null, before any value
        // is read.
        themeTokens.getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getHigh();
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getInverse().secondary(composer);
        // These helpers each consume the tokens again instead of reusing themeTokens, and receive
        // the composer twice.
        this.secondaryColor = e_2.C((ThemeTokens) composer.consume(TOKENS), composer, composer);
        this.tertiaryColor = ObjectUtils.outlineColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
    }

    @Override
    public final StyleSpec getSpec() {
        return spec;
    }

    @Override
    public final long getBackgroundColor() {
        return secondaryColor;
    }

    @Override
    public final long getForegroundColor() {
        return tertiaryColor;
    }

    @Override
    public final long getBorderColor() {
        return primaryColor;
    }

    @Override
    public final float getBorderWidth() {
        return elevation;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
