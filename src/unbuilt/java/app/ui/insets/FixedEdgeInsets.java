/*
 * Reads theme tokens from the ThemeTokens supplied through LocalThemeTokens and hands them out
 * through the ProgressSpec getters, so it must be constructed during composition with a live
 * Composer. Field names do not match their roles: the medium gradient token becomes the start
 * angle, the compact primary color token the min width, the default radius the stroke width, and
 * the small gradient token the sweep angle.
 */
package app.ui.insets;

import androidx.compose.runtime.Composer;

import app.colorswatch.ProgressSpec;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

/**
 * Determinate progress spec with a fixed max width. The compact primary, radius and gradient
 * tokens are read once, at construction.
 */
public final class FixedEdgeInsets implements ProgressSpec {
    public final float topPadding;
    public final float startPadding;
    public final float lineCount;
    public final float bottomPadding;
    public final float bottomInset;

    /**
     * Each token field does its own consume of LocalThemeTokens, so all four token values come
     * from the tokens in scope for this Composer.
     */
    public FixedEdgeInsets(CmsMenuListItem menu, Composer $composer) {
        topPadding =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentGradients($composer).getMedium();
        startPadding =
                (
                (

                        (ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)
                )
                .getCurrentColorScheme($composer).getPrimary()
        ).getCompact($composer);
        // Fixed at 2 whatever the theme; this is what getMaxWidth returns.
        lineCount = 2;
        bottomPadding =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentRadius($composer).getDefault();
        bottomInset =
                ((ThemeTokens)$composer.consume(ThemeKeys.LocalThemeTokens)).getCurrentGradients($composer).getSmall();
    }

    @Override
    public final float getMinWidth() {
        return startPadding;
    }

    @Override
    public final float getMaxWidth() {
        return lineCount;
    }

    @Override
    public final float getStrokeWidth() {
        return bottomPadding;
    }

    /**
     * Always false, unlike SwatchesState.
     */
    @Override
    public final boolean isIndeterminate() {
        return false;
    }

    @Override
    public final float getStartAngle() {
        return topPadding;
    }

    /**
     * Returns the small gradient token, so start and sweep angles come from different gradient
     * sizes.
     */
    @Override
    public final float getSweepAngle() {
        return bottomInset;
    }
}
