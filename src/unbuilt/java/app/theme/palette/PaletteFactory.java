/*
 * Exposes the two shared theme palettes as a pair. getFirst returns the dark palette built with
 * variant 0, and getSecond returns the light palette built with variant 1. Both palettes are built
 * once during class initialization and reused on every call.
 */
package app.theme.palette;

import app.ui.provider2.PairProvider;
import app.spec.scheme.StateSource;

/**
 * Provides the dark palette first and the light palette second.
 */
public final class PaletteFactory implements PairProvider {

    public static final PaletteFactory INSTANCE = new PaletteFactory();
    
    public static final ThemePalette lightPalette = new ThemePalette(1);
    
    public static final ThemePalette darkPalette = new ThemePalette(0);

    @Override
    public final StateSource getFirst() {
        return darkPalette;
    }

    @Override
    public final StateSource getSecond() {
        return lightPalette;
    }
}
