package app.button

/** The look of a top bar; the screens ask only for the basic one. */
enum class TopBarStyle {
    BASIC,
}
