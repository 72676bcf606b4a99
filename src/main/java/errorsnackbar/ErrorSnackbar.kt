package errorsnackbar

import app.ui.apperror.toAppErrorViewEntity
import errors.AppError
import errors.AppErrorNoConnection
import errors.AppErrorSessionExpired
import errors.AppErrorTimeout
import snackbar.SnackbarState
import ui.snackbar.MessageType

/**
 * The error's title and message (as its view entity words them) in a snackbar with no action:
 * an information one for an expired session, no connection or a timeout without details, an
 * error one otherwise; [snackbarData] is what its action carries, once a caller sets one.
 */
fun AppError.toSnackbarEntity(snackbarData: Any?): SnackbarState {
    val entity = toAppErrorViewEntity()
    return SnackbarState(
        state = ui.snackbar.SnackbarState(
            snackbarType = when {
                this is AppErrorSessionExpired || this is AppErrorNoConnection -> MessageType.INFORMATION
                this is AppErrorTimeout && details == null -> MessageType.INFORMATION
                else -> MessageType.ERROR
            },
            title = entity.title,
            description = entity.description,
        ),
        data = snackbarData,
    )
}
