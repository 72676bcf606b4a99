package snackbar

/**
 * What a snackbar's button does: close the snackbar, open the login, or retry what failed.
 */
enum class SnackbarAction {
    CLOSE,
    LOGIN,
    RETRY,
}
