package app.ui.apperror

/**
 * The picture of a full-screen error; the error view picks its image by this order.
 */
enum class ErrorIcon {
    LOADING_FAILED,
    NO_INTERNET_CONNECTION,
}
