/*
 * Supplies a start color and an end color, each read through the given Composer.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface ElevationVariant {
    long getStartColor(Composer $composer);

    long getEndColor(Composer $composer);

}
