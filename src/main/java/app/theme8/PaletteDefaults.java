/*
 * Stateless singleton shared through INSTANCE; both palette implementations return it from
 * getDefaults.
 */
package app.theme8;

public final class PaletteDefaults {
    public static final PaletteDefaults INSTANCE = new PaletteDefaults();
}
