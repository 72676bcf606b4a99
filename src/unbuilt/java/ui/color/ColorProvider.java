/*
 * Singleton ColorResolver whose resolveColor returns the constant ColorValues.color, read inside a
 * replaceable group opened and closed on the passed Composer.
 */
package ui.color;

import androidx.compose.runtime.Composer;

import colorapi.ColorResolver;

import swatches.ColorValues;

public final class ColorProvider implements ColorResolver {
    public static final ColorProvider INSTANCE;


    static {
        ColorProvider provider = new ColorProvider();
        INSTANCE = provider;
    }

    @Override
    public final long resolveColor(Composer c) {
        Composer composer = c;
        // The group key is fixed, and start and end stay paired around the read so the composer's
        // group nesting stays balanced.
        composer.startReplaceGroup(1463020085);
        long color = ColorValues.color;
        composer.endReplaceGroup();
        return color;
    }
}
