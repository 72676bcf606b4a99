package compose.theme;

import androidx.compose.runtime.Composer;
import app.theme11.ThemeKeys;
import app.ui.theme.ThemeTokens;

public final class AlphaDefaults {
    public static final AlphaDefaults INSTANCE = new AlphaDefaults();

    /**
     * Reads the theme tokens and typography inside its own group but always returns 0.75.
     */
    public final float getDisabledAlpha(Composer $composer) {
        // Opens a composer group; it must be matched by the endReplaceGroup call before returning.
        $composer.startReplaceGroup(1525819546);
        ThemeTokens tokens = $composer.consume(ThemeKeys.local);
        tokens.getClass();
        // The tokens' typography holds no default style; its value is discarded, and the regular body
        // style is read in its place.
        tokens.getTypography($composer, 0).getBody().getRegular();
        $composer.endReplaceGroup();
        return 0.75F;
    }
}
