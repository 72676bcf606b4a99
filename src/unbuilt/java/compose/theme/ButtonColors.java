/*
 * Button palette whose three colors are read from the current theme tokens while it is built
 * inside a composition. Its enabled state is fixed at false.
 */
package compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.ui.tokens.ThemeTokens;
import locals.ThemeKeys;
import product.card.ButtonPalette;

public final class ButtonColors implements ButtonPalette {
    public final long enabledColor;
    public final long pressedColor;
    public final long disabledColor;
    public final AlphaDefaults defaults;

    @Override
    public final AlphaDefaults getAlphaDefaults() {
        return this.defaults;
    }

    @Override
    public final long getPrimaryColor() {
        return this.enabledColor;
    }

    @Override
    public final long getSecondaryColor() {
        return this.pressedColor;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final long getTertiaryColor() {
        return this.disabledColor;
    }

    /**
     * Must be called with the composer of an active composition. ThemeKeys.TOKENS must hold a
     * ThemeTokens value, or the casts below fail.
     */
    public ButtonColors(Composer $composer) {
        super();
        this.defaults = AlphaDefaults.INSTANCE;
        StaticProvidableCompositionLocal key = ThemeKeys.TOKENS;
        Composer composerImpl = $composer;
        // The enabled color comes from e_2.g, which is given the consumed tokens and the composer.
        this.enabledColor = com.appsflyer.internal.e_2.g((ThemeTokens) composerImpl.consume(key), $composer, $composer);
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        // The pressed and disabled colors both take the primary content color of the current
        // elevations, so the two always match.
        this.pressedColor = ThemeTokens.currentElevations($composer).getContent().primary($composer);
        ((ThemeTokens) composerImpl.consume(key)).getClass();
        this.disabledColor = ThemeTokens.currentElevations($composer).getContent().primary($composer);
    }
}
