package app.ui.style

/**
 * How a screen is laid out: [isBottomSheet] shows it as a sheet at the bottom of the window rather
 * than over the whole of it.
 */
data class ScreenStyle(val isBottomSheet: Boolean)
