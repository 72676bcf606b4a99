/*
 * Measures toolbar heights from the theme tokens consumed from the current composition, each
 * method opening a replace group with its own fixed key before passing the tokens, the composer
 * and false to a measuring helper. ToolbarStyle reaches the single shared instance through
 * getMetrics.
 */
package app.ui.theme4;

import androidx.compose.runtime.Composer;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.ButtonMeasurement;

public final class ThemeMetrics {
    public static final ThemeMetrics INSTANCE = new ThemeMetrics();

    public final float defaultHeight(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(1006552256);
        return ButtonMeasurement.measureHeight(
            (ThemeTokens) composerImpl.consume(ThemeKeys.tokens),
            composerImpl,
            false
        );
    }

    public final float largeHeight(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(-2144595318);
        return unnamed.Utils.readFloatAndRestore(
            (ThemeTokens) composerImpl.consume(ThemeKeys.tokens),
            composerImpl,
            false
        );
    }
}
