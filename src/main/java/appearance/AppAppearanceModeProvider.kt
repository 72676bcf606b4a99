package appearance

/**
 * Provides the app's appearance mode (light, dark or following the device) to those that react to
 * it.
 */
class AppAppearanceModeProvider
