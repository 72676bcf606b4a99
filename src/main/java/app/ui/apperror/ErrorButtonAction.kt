package app.ui.apperror

/**
 * What the button of a full-screen error does; the first three have their own button labels, in
 * this order.
 */
enum class ErrorButtonAction {
    BACK,
    GO_HOME,
    LOGIN,
    REFRESH,
    NONE,
}
