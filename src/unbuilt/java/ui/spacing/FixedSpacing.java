/*
 * Captures spacing and corner values from the theme during composition; the getters return the
 * stored values unchanged. Start and end spacing both come from the current elevations' content
 * default, resolved through the composer, and the corner radius from the icon set's error id. It
 * must be built inside composition, because it calls consume.
 */
package ui.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.brand.icons.IconSet;
import app.screen.content.PrimaryContentStyle;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

public final class FixedSpacing implements PrimaryContentStyle {
    /**
     * Always SMALL, even though ColorSet builds this style for index 1.
     */
    public final ColorSet mode = ColorSet.SMALL;
    public final long endSpacing;
    public final int cornerRadius;
    public final long startSpacing;

    public FixedSpacing(Composer composer) {
        StaticProvidableCompositionLocal themeTokens = ThemeKeys.themeTokens;
        Composer composerImpl = composer;

        ((ThemeTokens) composerImpl.consume(themeTokens)).getClass();
        // The getClass() call above throws NullPointerException if the tokens local resolves to
        // null, before elevations are read.
        endSpacing = ThemeTokens.currentElevations(composer)
                .getContent()
                .getDefault()
                .value(composer);

        cornerRadius = ((IconSet) composerImpl.consume(ThemeKeys.icons))
                .getError()
                .id;

        ((ThemeTokens) composerImpl.consume(themeTokens)).getClass();
        // Resolved the same way as endSpacing, so the two match unless the theme changes between
        // calls.
        startSpacing = ThemeTokens.currentElevations(composer)
                .getContent()
                .getDefault()
                .value(composer);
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
