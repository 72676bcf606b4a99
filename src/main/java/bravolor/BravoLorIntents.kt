package bravolor

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.thesign.resources.Label
import errors.AppError
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState
import ui.snackbar.MessageType2

// The intents and the error snackbar of BravoLorViewModel (the sealed class moved here from the Compose
// file beside it; its toErrorSnackbarState there, over errorsnackbar.toSnackbarEntity, which no file
// holds, is this one over the built mapper). The Compose file with
// the BravoLor composable (src/unbuilt/java/bravolor/BravoLorIntent.kt) waits for its design system.

/**
 * Sealed, so the when in the view model's dispatch must cover every intent subclass.
 */
internal sealed class BravoLorIntent

/** Loads the stored consent into the screen. */
internal object LoadBravoLor : BravoLorIntent()

/** The advertising cookies cell was switched to [value]; nothing is saved until confirmed. */
internal data class BooleanHolder(val value: Boolean) : BravoLorIntent()

/** Hides the error snackbar. */
internal object DismissSnackbar : BravoLorIntent()

/**
 * The error's title and message in a snackbar whose only action is CLOSE, so the user can only
 * dismiss it.
 */
internal fun toErrorSnackbarState(appError: AppError): SnackbarState {
    val entity = AppErrorViewEntityMapper.create(appError)
    return SnackbarState(
        state = ui.snackbar.SnackbarState(
            snackbarType = MessageType2.ERROR,
            title = entity.title,
            description = entity.description,
            buttonText = Label.fromResource(R.string.snackbar_error_action_close),
        ),
        action = SnackbarAction.CLOSE,
    )
}
