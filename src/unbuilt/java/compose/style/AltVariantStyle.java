/*
 * Supplies one style for both the loading-button and outlined-button contracts, from five theme
 * values read once during composition. The background is secondaryColor and the border colour is
 * the inverse brand primary. The border width is the gradients' high value held in elevation, the
 * elevation is the gradients' low value held in scale, and the accent is tertiaryColor. isEnabled
 * is always true.
 */
package compose.style;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.theme11.ThemeKeys;
import app.ui.button.LoadingButtonStyle;
import app.ui.button.OutlinedButtonStyle;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class AltVariantStyle implements LoadingButtonStyle, OutlinedButtonStyle {

    public final StyleSpec spec = StyleSpec.instance;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final float scale;
    public final float elevation;
    public final boolean enabled = true;

    public AltVariantStyle(Composer composer) {
        StaticProvidableCompositionLocal TOKENS = ThemeKeys.TOKENS;
        ThemeTokens themeTokens = (ThemeTokens) composer.consume(TOKENS);
        // getClass throws NullPointerException if the consumed tokens are null, so missing tokens
        // fail before any value is read.
        themeTokens.getClass();
        this.elevation = ThemeTokens.currentGradients(composer).getHigh();
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.primaryColor = ThemeTokens.currentElevations(composer).getInverse().getBrand().primary(composer);
        this.secondaryColor = e_2.C((ThemeTokens) composer.consume(TOKENS), composer, composer);
        ((ThemeTokens) composer.consume(TOKENS)).getClass();
        this.scale = ThemeTokens.currentGradients(composer).getLow();
        this.tertiaryColor = e_2.g((ThemeTokens) composer.consume(TOKENS), composer, composer);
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

    @Override
    public final float getElevation() {
        return scale;
    }

    @Override
    public final long getAccentColor() {
        return tertiaryColor;
    }
}
