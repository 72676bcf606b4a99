package app.ui.text

import com.valvotra.thesign.resources.Label
import erroraction.AppErrorAction
import pl.jaltavik.eobuwieapp.R

/**
 * The error screen's button label for what the button does: back for leaving the screen, log in
 * for both login routes, try again for a retry, and open settings for the system app settings.
 */
fun AppErrorAction.toButtonText(): Label = Label.fromResource(
    when (this) {
        AppErrorAction.POP_SCREEN -> R.string.fullscreen_error_action_back
        AppErrorAction.OPEN_LOGIN, AppErrorAction.GO_TO_ACCOUNT -> R.string.fullscreen_error_action_login
        AppErrorAction.RETRY_NEW_TASK -> R.string.fullscreen_error_action_try_again
        AppErrorAction.OPEN_APP_SETTINGS -> R.string.fullscreen_error_action_open_settings
    }
)
