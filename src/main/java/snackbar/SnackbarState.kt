package snackbar

/**
 * A snackbar a screen shows: its message, the action its button takes, and the data that action
 * carries (what to retry, say).
 */
data class SnackbarState(
    val state: ui.snackbar.SnackbarState,
    val action: SnackbarAction? = null,
    val data: Any? = null,
)
