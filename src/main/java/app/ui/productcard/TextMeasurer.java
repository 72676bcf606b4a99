/*
 * Interface giving float sizes: paddings on four sides, label and icon spacing, minimum and
 * maximum heights, and leading and trailing widths. Each getter takes the Composer of the running
 * composition, so callers must pass the one they are composing with.
 * ComposeStyleProvider.getMeasurer returns one.
 */
package app.ui.productcard;

import androidx.compose.runtime.Composer;

/**
 * Sizes resolved within the current composition.
 */
public interface TextMeasurer {

    // ======================================================
    // Public API
    // ======================================================
    float getEndPadding(Composer $composer);

    float getBottomPadding(Composer $composer);

    float getLabelSpacing(Composer $composer);

    float getTopPadding(Composer $composer);

    float getIconSpacing(Composer $composer);

    float getStartPadding(Composer $composer);

    float getMinHeight(Composer $composer);

    float getLeadingWidth(Composer $composer);

    float getTrailingWidth(Composer $composer);

    float getMaxHeight(Composer $composer);
}
