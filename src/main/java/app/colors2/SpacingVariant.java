/*
 * Supplies a thumb tint and a track tint, each read through the given Composer.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface SpacingVariant {
    long getThumbTint(Composer $composer);

    long getTrackTint(Composer $composer);

}
