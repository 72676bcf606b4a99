package app.style

/**
 * How a screen container lays its content out: over the whole window, system bars included, or
 * inside the safe drawing area.
 */
class ContainerStyle(val fullscreen: Boolean)

val FullscreenStyle = ContainerStyle(fullscreen = true)
