package app.startup

/**
 * What the splash screen shows: the soft update dialog, or only its background.
 */
data class SplashState(val isSoftUpdateAvailable: Boolean)
