package app.button

/** What a top bar shows beside its back button; the colour filter asks only for its title text. */
enum class TopBarState {
    TITLE_TEXT,
}
