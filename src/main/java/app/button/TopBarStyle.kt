package app.button

/**
 * The look of a top bar; every caller asks for BASIC, the one style the app draws.
 */
enum class TopBarStyle {
    BASIC
}
