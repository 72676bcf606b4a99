/*
 * Marker subtype of Palette that adds no methods; DarkPaletteImpl implements it.
 */
package app.theme8;

public interface DarkPalette extends Palette {
}
