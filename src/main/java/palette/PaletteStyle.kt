package palette

/**
 * The style that [app.colors.ColorPalette.style] gives with its colour pair. No caller reads a
 * member of it.
 */
interface PaletteStyle
