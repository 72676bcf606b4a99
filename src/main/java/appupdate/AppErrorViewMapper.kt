/*
 * Returns a copy of an app error view entity whose button shows the try-again label and triggers a
 * refresh action.
 */
package appupdate

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import app.ui.apperror.ErrorButtonAction
import pl.jaltavik.eobuwieapp.R

fun AppErrorViewEntity.withTryAgainAction(): AppErrorViewEntity {
    return copy(
        buttonText = Label.fromResource(R.string.fullscreen_error_action_try_again),
        buttonActionType = ErrorButtonAction.REFRESH
    )
}
