/*
 * Immutable state for the set-new-password screen. Copying it does not recompute the save button,
 * so the button only reflects the current fields after updateSaveButtonState runs.
 */
package app.ui.setnewpassword

import inputstyle.PasswordInputStyle
import app.passwordvalidation.PasswordConditionMessages
import app.screen.content.MessageWithIconVisibility
import button.ButtonState
import snackbar.SnackbarState

data class SetNewPasswordScreenState(
    val password: String,
    val repeatedPassword: String,
    val passwordInputStyle: PasswordInputStyle,
    val repeatedPasswordInputStyle: PasswordInputStyle,
    val repeatedPasswordInputErrorMessage: MessageWithIconVisibility?,
    val conditionMessages: PasswordConditionMessages,
    val saveNewPasswordButtonState: ButtonState,
    val showPasswordResetLinkInvalidView: Boolean,
    val snackbarState: SnackbarState?
) {
    /**
     * Any one of four error signals disables the button. For example, two matching passwords that
     * still fail a condition give DISABLED, and only a state with all four signals clear gives
     * ACTIVE.
     */
    fun updateSaveButtonState(): SetNewPasswordScreenState {
        return copy(
            saveNewPasswordButtonState = if (
                passwordInputStyle == PasswordInputStyle.ERROR || conditionMessages.hasErrorCondition() ||
                repeatedPasswordInputStyle == PasswordInputStyle.ERROR || repeatedPasswordInputErrorMessage != null
            ) {
                ButtonState.DISABLED
            } else {
                ButtonState.ACTIVE
            }
        )
    }
}
