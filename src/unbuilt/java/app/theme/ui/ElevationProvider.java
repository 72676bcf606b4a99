/*
 * Singleton that computes the current elevation as a float. It reads ThemeTokens from the
 * ThemeKeys.localTokens composition local and passes them, with the composer cast to ComposerImpl,
 * to e_2.a.
 */
package app.theme.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme.keys.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class ElevationProvider {
    public static final ElevationProvider INSTANCE = new ElevationProvider();

    public final float currentElevation(Composer composer) {
        composer.startReplaceGroup(-573952532);
        return e_2.a((ThemeTokens) composer.consume(ThemeKeys.localTokens), (ComposerImpl) composer, false);
    }
}
