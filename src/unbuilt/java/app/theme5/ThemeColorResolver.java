/*
 * Reads theme values from the current composition. Both methods consume LocalThemeTokens from the
 * Composer after starting a replace group with a fixed key. resolveColor resolves a float from the
 * token of the current color scheme. resolveColorOrDefault hands the tokens and the composer to
 * e_2.A with false.
 */
package app.theme5;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import f70.ThemeKeys;

import app.ui.tokens.ThemeTokens;

public final class ThemeColorResolver {
    /**
     * Neither instance holds state, so both resolve the same values for the same composer.
     */
    public static final ThemeColorResolver INSTANCE = new ThemeColorResolver();

    public static final ThemeColorResolver FALLBACK_INSTANCE = new ThemeColorResolver();

    public float resolveColor(Composer composerImpl) {
        // The group started here must be closed by endReplaceGroup() before return; the call order keeps
        // the composer's groups balanced.
        composerImpl.startReplaceGroup(-80735113);

        ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalThemeTokens)).getClass();
        // currentColorScheme and resolve both take the composer, so both run inside the group
        // opened above.
        float value = ThemeTokens.currentColorScheme(composerImpl).token().resolve(composerImpl);

        composerImpl.endReplaceGroup();
        return value;
    }

    public float resolveColorOrDefault(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-235478171);
        ThemeTokens themeTokens = (ThemeTokens) composerImpl.consume(ThemeKeys.LocalThemeTokens);
        // The tokens come straight from the composition local; no per-instance value takes part.
        return e_2.A(themeTokens, composerImpl, false);
    }
}
