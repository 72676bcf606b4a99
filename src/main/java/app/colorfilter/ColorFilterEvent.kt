package app.colorfilter

/**
 * What the colour filter screen sends its view model (an item tapped).
 */
sealed class ColorFilterEvent
