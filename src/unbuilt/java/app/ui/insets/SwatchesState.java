/*
 * ProgressSpec whose six values are read from theme tokens once, at construction, through the
 * given Composer, and then stay fixed for the life of the instance. Each getter returns one stored
 * field. Min width comes from the primary colour's regular value, and max width and stroke width
 * both come from the default radius. Start angle comes from the large gradient value and sweep
 * angle from the medium gradient value, and isIndeterminate always returns true.
 */
package app.ui.insets;

import androidx.compose.runtime.Composer;

import app.colorswatch.ProgressSpec;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

public final class SwatchesState implements ProgressSpec {
    public final float topPadding;
    public final float startPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final float bottomInset;
    public final boolean rtl;

    /**
     * Each token read consumes LocalThemeTokens from the Composer, so construction needs a
     * Composer that can supply that key.
     */
    public SwatchesState(CmsMenuListItem menu, Composer $composer) {
        topPadding =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentGradients($composer).getLarge();
        startPadding =
                (
                (

                        (ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)
                )
                .getCurrentColorScheme($composer).getPrimary()
        ).getRegular($composer);
        endPadding =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentRadius($composer).getDefault();
        // This reads the same default radius as endPadding, so getMaxWidth and getStrokeWidth
        // return equal values.
        bottomPadding =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentRadius($composer).getDefault();
        bottomInset =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentGradients($composer).getMedium();
        // Fixed to true, so isIndeterminate never depends on the theme.
        rtl = true;
    }

    @Override
    public final float getMinWidth() {
        return startPadding;
    }

    @Override
    public final float getMaxWidth() {
        return endPadding;
    }

    @Override
    public final float getStrokeWidth() {
        return bottomPadding;
    }

    @Override
    public final boolean isIndeterminate() {
        return rtl;
    }

    @Override
    public final float getStartAngle() {
        // getStartAngle returns topPadding, which holds the large gradient value.
        return topPadding;
    }

    @Override
    public final float getSweepAngle() {
        // getSweepAngle returns bottomInset, which holds the medium gradient value.
        return bottomInset;
    }
}
