/*
 * Supplies thumb, track and tick colors, each read through the given Composer.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface SizeVariant {
    long getThumbColor(Composer $composer);

    long getTrackColor(Composer $composer);

    long getTickColor(Composer $composer);

}
