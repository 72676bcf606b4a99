package errorsnackbar

import app.ui.apperror.toAppErrorViewEntity
import errors.AppError
import snackbar.SnackbarState
import ui.snackbar.MessageType2

/**
 * The error's title and message (as its view entity words them) in an error snackbar
 * with no action; [snackbarData] is what its action carries, once a caller sets one.
 */
fun AppError.toSnackbarEntity(snackbarData: Any?): SnackbarState {
    val entity = toAppErrorViewEntity()
    return SnackbarState(
        state = ui.snackbar.SnackbarState(
            snackbarType = MessageType2.ERROR,
            title = entity.title,
            description = entity.description,
        ),
        data = snackbarData,
    )
}
