/*
 * Supplies surface, outline, shadow, tint and ripple colors, each read through the Composer passed
 * in.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface StateStyle {
    long getSurfaceColor(Composer $composer);

    long getOutlineColor(Composer $composer);

    long getShadowColor(Composer $composer);

    long getTintColor(Composer $composer);

    long getRippleColor(Composer $composer);

}
