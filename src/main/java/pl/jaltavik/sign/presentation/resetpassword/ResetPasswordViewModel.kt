/*
 * Holds the state of a reset-password screen: an email seeded from saved state, an optional error
 * message resource and a loading flag. A private check maps an email string to an error string
 * resource, or to null when the email passes.
 */
package pl.jaltavik.sign.presentation.resetpassword

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R
import usecase.ResetPasswordUseCase

/**
 * Manages email input state and validation.
 */
class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel() {

    /**
     * A missing or null "email" entry in the saved state starts the field as an empty string.
     */
    val email = MutableStateFlow((savedStateHandle.get<String>("email")).orEmpty())

    /**
     * Null means no error; otherwise the value is a string resource id.
     */
    val errorMessage = MutableStateFlow<Int?>(null)

    val isLoading = MutableStateFlow(false)

    private fun validateEmail(emailValue: String?): Int? {
        return when {
            emailValue.isNullOrEmpty() -> R.string.auth_reset_password_error_empty_field

            !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches() -> {
                R.string.auth_reset_password_error_incorrect_email
            }

            else -> null
        }
    }
}
