/*
 * Supplies dark and light colors as long values plus a PaletteStyle.
 */
package app.colors;

import palette.PaletteStyle;

public interface ColorPalette {
    long darkColor();

    long lightColor();

    PaletteStyle style();
}
