/*
 * Holds the immutable state of the screen where the user enters an email or picks a social login:
 * input, error text, submit button and error snackbar.
 */
package app.forms

import inputstyle.PasswordInputStyle
import app.user.SocialProvider
import com.valvotra.thesign.resources.Label
import button.ButtonState
import snackbar.SnackbarState

data class LoginOrRegisterChooseScreenState(
    val emailInputStyle: PasswordInputStyle,
    val emailInputText: String,
    val emailInputErrorText: Label?,
    val submitEmailButtonState: ButtonState,
    // provider whose social login button shows loading, null when none
    val isSocialLoginButtonLoading: SocialProvider?,
    val errorSnackbarState: SnackbarState?,
)
