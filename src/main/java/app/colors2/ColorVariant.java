/*
 * Supplies enabled and disabled icon colors, each read through a Composer.
 */
package app.colors2;

import androidx.compose.runtime.Composer;

public interface ColorVariant {
    long getIconEnabledColor(Composer $composer);

    long getIconDisabledColor(Composer $composer);

}
