package pl.jaltavik.sign.presentation.resetpassword

import com.ixlera.sdk.EX1
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.vn2
import kotlinx.coroutines.flow.MutableStateFlow
import pl.jaltavik.eobuwieapp.R

/**
 * Manages email input state and validation.
 */
class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val resetPasswordUseCase: vn2,
) : ViewModel() {

    val email = MutableStateFlow((savedStateHandle.b("email") as String?).orEmpty())

    val errorMessage = MutableStateFlow<Int?>(null)

    val isLoading = MutableStateFlow(false)

    private fun validateEmail(emailValue: String?): Int? {
        return when {
            emailValue.isNullOrEmpty() -> R.string.auth_reset_password_error_empty_field

            !EX1.b.matcher(emailValue).matches() -> {
                R.string.auth_reset_password_error_incorrect_email
            }

            else -> null
        }
    }
}
