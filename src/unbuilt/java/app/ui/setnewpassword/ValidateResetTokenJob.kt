/*
 * Checks the reset link's token with the use case. An Invalid result sets
 * showPasswordResetLinkInvalidView on the view model's state, and a Valid result leaves the state
 * unchanged.
 */
package app.ui.setnewpassword

import login2.ResetTokenValidationResult
import kotlinx.coroutines.CoroutineScope

internal class ValidateResetTokenJob(
    private val screen: SetNewPasswordViewModel,
    private val customerId: Int,
    private val resetToken: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = screen.validateResetPasswordTokenUseCase.validateResetPasswordToken(
            customerId = customerId,
            resetToken = resetToken
        )
        when (result) {
            ResetTokenValidationResult.Valid -> { /* Do nothing, token is valid */ }
            ResetTokenValidationResult.Invalid -> {
                // Copying the current value keeps every other field, including anything already
                // typed.
                screen.state.value = screen.state.value.copy(showPasswordResetLinkInvalidView = true)
            }
        }
    }
}
