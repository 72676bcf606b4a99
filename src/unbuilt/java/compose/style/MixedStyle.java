/*
 * Supplies one style for both the filled-button and outlined-button contracts, from five theme
 * values read once during composition. The background is secondaryColor, the foreground is
 * quaternaryColor, and the border colour is the inverse primary in primaryColor. The secondary
 * colour is the ObjectUtils.brandColor value in tertiaryColor, and the border width is the
 * gradients' high value held in elevation. isEnabled is always true.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.FilledButtonStyle;
import app.ui.button.OutlinedButtonStyle;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class MixedStyle implements FilledButtonStyle, OutlinedButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long quaternaryColor;
    public final float elevation;
    public final boolean enabled = true;

    public MixedStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // getClass throws NullPointerException if the consumed tokens are null, before any value
        // is read.
        themeTokens.getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getHigh();
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getInverse().primary(composer);
        // Later values come from helpers that each consume the tokens again instead of reusing
        // themeTokens.
        this.secondaryColor = e_2.C((ThemeTokens) composer.consume(TOKENS), composer, composer);
        this.tertiaryColor = ObjectUtils.brandColor((ThemeTokens) composer.consume(TOKENS), composer, composer);
        this.quaternaryColor = e_2.g((ThemeTokens) composer.consume(TOKENS), composer, composer);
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
        return quaternaryColor;
    }

    @Override
    public final long getBorderColor() {
        return primaryColor;
    }

    @Override
    public final long getSecondaryColor() {
        return tertiaryColor;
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
