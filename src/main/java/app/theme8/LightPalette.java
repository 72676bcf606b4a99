/*
 * Marker subtype of Palette that adds no methods; LightPaletteImpl implements it.
 */
package app.theme8;

public interface LightPalette extends Palette {
}
