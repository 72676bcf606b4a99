package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.facebook.imagepipeline.nativecode.b_2;

import unnamed.Utils;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();

    /**
     * Reads the theme tokens twice from the composer. The second read is only checked for null
     * through getClass.
     */
    public final long resolveContentColor(long color, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body sits between this X call and q(false). A return placed between them would skip
        // q(false).
        composerImpl.X(-218630503);
        long readLongColor = Utils.readLongColor((ThemeTokens) composerImpl.k(ThemeKeys.themeTokens), composerImpl, composerImpl);
        ((ThemeTokens) composerImpl.k(ThemeKeys.themeTokens)).getClass();
        long contrastColor = b_2.A(color, readLongColor, ThemeTokens.currentElevations(composerImpl).getContent().resolve(composerImpl));
        composerImpl.q(false);
        return contrastColor;
    }
}
