/*
 * Toggle palette built during composition. Its thumb, track and border colors all take the
 * secondary content color of the current elevations, and it always reports itself enabled. The
 * constructor also goes through the layout, radius, button size, text variant and gradient tokens
 * via ComposeHelper and the button theme local.
 */
package compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.analytics4.ComposeHelper;
import app.ui.tokens.ThemeTokens;
import buttondefaults.ButtonDefaultsKt;
import buttondefaults.ButtonDefaultsProvider;
import buttonsize.ButtonSize;
import buttontheme.ButtonThemeLocal;
import product.card.TogglePalette;
import text.TextVariant;

public final class ToggleColors implements TogglePalette {
    public final long thumbColor;
    public final long trackColor;
    public final long borderColor;
    public final boolean enabled;
    public final AlphaDefaults defaults;

    @Override
    public final AlphaDefaults getAlphaDefaults() {
        return this.defaults;
    }

    @Override
    public final long getPrimaryColor() {
        return this.thumbColor;
    }

    @Override
    public final long getSecondaryColor() {
        return this.trackColor;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final long getTertiaryColor() {
        return this.borderColor;
    }

    public ToggleColors(Composer $composer) {
        super();
        this.defaults = AlphaDefaults.INSTANCE;
        ComposeHelper.currentTokens($composer).getClass();
        // Each of the three colors repeats the same lookup, so thumb, track and border hold the
        // same value.
        this.thumbColor = ThemeTokens.currentElevations($composer).getContent().secondary($composer);
        ComposeHelper.currentTokens($composer).getClass();
        this.trackColor = ThemeTokens.currentElevations($composer).getContent().secondary($composer);
        ComposeHelper.currentTokens($composer).getClass();
        this.borderColor = ThemeTokens.currentElevations($composer).getContent().secondary($composer);
        int metricsSize = ComposeHelper.currentLayout($composer).getMetrics().size;
        ComposeHelper.currentTokens($composer).getClass();
        ThemeTokens.currentRadius($composer).getDefaultRadius();
        // The button theme local is consumed twice below and cast to ButtonDefaultsKt each time.
        // Any other ButtonDefaultsProvider would throw ClassCastException.
        StaticProvidableCompositionLocal themeLocal = ButtonThemeLocal.LOCAL;
        Composer composerImpl = $composer;
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(themeLocal)).getClass();
        ButtonDefaultsKt.SIZE.getClass();
        ButtonSize.Companion.resolve($composer);
        ((ButtonDefaultsKt) (ButtonDefaultsProvider) composerImpl.consume(themeLocal)).getClass();
        ButtonDefaultsKt.TEXT.getClass();
        // The text variant is resolved from the composer in the same way as the button size above.
        TextVariant.Companion.resolve($composer);
        ComposeHelper.currentTokens($composer).getClass();
        ThemeTokens.currentGradients($composer).getDefaultGradient();
        // Set last, after every theme lookup. isEnabled returns this value, which is always true.
        this.enabled = true;
    }
}
