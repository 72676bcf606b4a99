/*
 * Holds the error screen's state and turns each AppErrorAction into one navigation call. The state
 * is the arguments' view entity, with its button text taken from the button action.
 */
package apperror

import androidx.lifecycle.ViewModel
import app.ui.text.toButtonText
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import erroraction.AppErrorAction
import kotlinx.coroutines.flow.MutableStateFlow
import parcel.AppNavigator

class AppErrorViewModel(
    val args: AppErrorArgs,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    /**
     * Built once at construction, and the button text here replaces any text already in
     * viewEntity.
     */
    val uiState = MutableStateFlow(
        args.viewEntity.copy(
            buttonText = args.buttonAction.toButtonText()
        )
    )

    fun onAction(action: AppErrorAction) {
        when (action) {
            AppErrorAction.POP_SCREEN, AppErrorAction.RETRY_NEW_TASK -> appNavigator.navigateBack()
            AppErrorAction.OPEN_APP_SETTINGS -> appNavigator.openSettings()
            // Both actions open the login-or-register chooser, which returns to Home after login.
            AppErrorAction.OPEN_LOGIN, AppErrorAction.GO_TO_ACCOUNT -> appNavigator.openLoginOrRegisterChooser(
                LoginOrRegisterChooserArgs(
                    postLoginDestination = PostLoginDestination.Home
                )
            )
        }
    }
}
