package app.di17

/**
 * Which variant the enable-notifications screen shows: the plain prompt, or the one that offers a
 * discount for turning push on.
 */
enum class ScreenType { DEFAULT, PUSH_ACTION }
