/*
 * Read-only palette contract: shared defaults, two colors held as long values, and a dark flag.
 */
package app.theme8;

public interface Palette {
    public PaletteDefaults getDefaults();

    public long getPrimaryColor();

    public long getSecondaryColor();

    public boolean isDark();
}
