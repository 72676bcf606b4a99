package compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.tokens.ThemeTokens;
import locals.ThemeKeys;

public final class AlphaDefaults {
    public static final AlphaDefaults INSTANCE = new AlphaDefaults();

    /**
     * Reads the theme tokens and typography inside its own group but always returns 0.75.
     */
    public final float getDisabledAlpha(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // Opens a composer group; it must be matched by the q(false) call before returning.
        composerImpl.X(1525819546);
        ((ThemeTokens) composerImpl.k(ThemeKeys.TOKENS)).getClass();
        ThemeTokens.currentTypography(composerImpl).getDefaultStyle();
        composerImpl.q(false);
        return 0.75F;
    }
}
