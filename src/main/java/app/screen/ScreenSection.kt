package app.screen

/**
 * The app section a screen belongs to.
 */
enum class ScreenSection {
    Account,
}
