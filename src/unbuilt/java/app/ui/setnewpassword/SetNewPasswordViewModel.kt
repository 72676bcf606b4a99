/*
 * Holds the set-new-password screen's state flows and starts the reset-link token check. The token
 * and customer id are read once from the navigation args. validateToken clears the error flow and
 * hands a ValidateResetTokenJob to launchWithErrorHandling; that job sets the invalid-link flag on
 * state when the token is rejected.
 */
package app.ui.setnewpassword

import bb.launchWithErrorHandling
import com.valvotra.modivoapp.component.appnavigator.SetNewPasswordArgs
import app.coroutine.BaseViewModel
import ez.ModuleNavigator
import app.bridge.reference.ReferenceFunction1Adapter
import kotlinx.coroutines.flow.MutableStateFlow
import app.auth2.PasswordResetUseCase
import app.auth2.ValidateResetPasswordTokenUseCase
import app.ui.util.ComposeUtils

class SetNewPasswordViewModel(
    val moduleNavigator: ModuleNavigator,
    val setNewPasswordUseCase: PasswordResetUseCase,
    val validateResetPasswordTokenUseCase: ValidateResetPasswordTokenUseCase,
    args: SetNewPasswordArgs
) : BaseViewModel() {

    val resetToken: String = args.resetPasswordEmailToken
    val customerId: Int = args.customerId

    val state = MutableStateFlow(ComposeUtils.createDefaultState())
    val error = MutableStateFlow<String?>(null)
    val loading = MutableStateFlow(false)
    /**
     * Passed to launchWithErrorHandling as isErrorButtonEnable, so the error handling there
     * receives this flow.
     */
    val submitEnabled = MutableStateFlow(true)

    fun validateToken() {
        error.value = null
        launchWithErrorHandling(
            viewModel = this,
            job = ValidateResetTokenJob(
                screen = this,
                customerId = customerId,
                resetToken = resetToken
            ),
            onGenericError = ReferenceFunction1Adapter(this),
            isErrorButtonEnable = submitEnabled,
        )
    }
}
