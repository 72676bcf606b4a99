package app.ui.apperror

/**
 * What the button of a full-screen error does; NONE shows no button.
 */
enum class ErrorButtonAction {
    LOGIN,
    REFRESH,
    NONE,
}
