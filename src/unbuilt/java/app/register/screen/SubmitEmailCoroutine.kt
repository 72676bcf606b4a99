package app.register.screen

import login2.FormErrorFailure
import login2.FormValidationResult
import app.user.Password

// Signs up with e-mail and password and reports the outcome under the "email" method.
internal suspend fun RegisterViewModel.SubmitEmailCoroutine(password: Password) {
    val useCase = signUpWithConsentsUseCase

    val email = state.email
    val consents = buildConsents()

    // Only these two result types are handled, so any other result does nothing.
    when (val formResult = useCase.signUpWithConsents(email, password, consents)) {
        is FormErrorFailure -> {
            handleRegistrationError("email", formResult)
        }
        is FormValidationResult -> {
            // The agreements are read again when signup succeeds, after the request finishes.
            onRegistrationSuccess("email", checkedAgreements())
        }
    }

}
