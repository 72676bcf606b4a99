/*
 * Supplies a background color and a chip content color, each read through a Composer.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface ShapeStyle {
    long getBackgroundColor(Composer $composer);

    long getChipContentColor(Composer $composer);

}
