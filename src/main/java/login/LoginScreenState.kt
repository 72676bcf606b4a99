/*
 * Holds everything the login screen shows as one immutable value, which callers change by copying
 * it.
 */
package login

import button.ButtonState
import com.valvotra.thesign.resources.Label
import inputstyle.PasswordInputStyle
import snackbar.SnackbarState

/**
 * The error labels and the banner default to null, while snackbarState must always be passed, even
 * as null.
 */
data class LoginScreenState(
    val email: String,
    val passwordInputStyle: PasswordInputStyle,
    val passwordInputText: String,
    val passwordInputErrorText: Label? = null,
    val loginButtonState: ButtonState,
    val errorBannerText: Label? = null,
    val isForgotButtonActive: Boolean,
    val snackbarState: SnackbarState?,
    )
