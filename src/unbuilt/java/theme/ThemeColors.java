/*
 * Resolves a content color during composition: the given color, a color read from the theme tokens
 * and the current elevations' resolved content value are passed to b_2.A, and its result is
 * returned.
 */
package theme;

import androidx.compose.runtime.Composer;

import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.facebook.imagepipeline.nativecode.b_2;

import unnamed.Utils;

public final class ThemeColors {
    public static final ThemeColors INSTANCE = new ThemeColors();

    public final long resolveContentColor(long color, Composer composer, int changed) {
        Composer composerImpl = composer;
        // The start and end calls must stay paired, so every composer read happens between them.
        composerImpl.startReplaceGroup(-218630503);
        long readLongColor = Utils.readLongColor((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens), composerImpl, composerImpl);
        ((ThemeTokens) composerImpl.consume(ThemeKeys.themeTokens)).getClass();
        // The second consume before this line is used only for a null check; this line reads
        // elevations through ThemeTokens.currentElevations.
        long contrastColor = b_2.A(color, readLongColor, ThemeTokens.currentElevations(composerImpl).getContent().resolve(composerImpl));
        composerImpl.endReplaceGroup();
        return contrastColor;
    }
}
