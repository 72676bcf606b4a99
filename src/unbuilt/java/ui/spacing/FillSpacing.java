/*
 * Reads theme values from composition locals once, at construction, and serves them as fixed
 * values. It must be built during composition, because it calls composer.consume. Start and end
 * spacing both come from e_2.g on the current ThemeTokens, and the corner radius from the icon
 * set's info id.
 */
package ui.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.brand.icons.IconSet;
import app.screen.content.PrimaryContentStyle;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

public final class FillSpacing implements PrimaryContentStyle {
    /**
     * Always SMALL, whichever ColorSet created this style.
     */
    public final ColorSet mode = ColorSet.SMALL;
    public final long endSpacing;
    public final int cornerRadius;
    public final long startSpacing;

    public FillSpacing(Composer composer) {
        StaticProvidableCompositionLocal param = ThemeKeys.themeTokens;
        Composer composerImpl = composer;

        // consume returns the local's current value for this point in composition.
        endSpacing = e_2.g(
                (ThemeTokens) composerImpl.consume(param),
                composer,
                composer);

        cornerRadius = ((IconSet) composerImpl.consume(ThemeKeys.icons))
                .info()
                .id;

        // Same call chain as endSpacing with a fresh consume, so both are equal when the tokens
        // give the same result twice.
        startSpacing = e_2.g(
                (ThemeTokens) composerImpl.consume(param),
                composer,
                composer);
    }

    @Override
    public ColorSet getColorSet() {
        return mode;
    }

    @Override
    public long getEndSpacing() {
        return endSpacing;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public long getStartSpacing() {
        return startSpacing;
    }
}
