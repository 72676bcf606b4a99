/*
 * Supplies a color and a width and height, each read through the given composer.
 */
package app.pullrefresh;

import androidx.compose.runtime.Composer;

public interface SizeProvider {
    long getColor(Composer composer);
    float getWidth(Composer composer);
    float getHeight(Composer composer);
}
