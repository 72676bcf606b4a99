package app.auth2

import api.continuation.AuthApiClient
import apierror.toFormError
import app.user.Email
import app.user.Password
import authresult.CredentialsWithFormErrorValidationResult
import login2.FormErrorFailure
import forms.FormErrorField.AGREEMENT
import forms.FormErrorField.PASSWORD

class SignUpWithConsentsUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: LoginWithUseCase,
) {
    suspend fun signUpWithConsents(
        email: Email,
        password: Password,
        commercialConsents: ArrayList<CommercialConsent>,
    ): CredentialsWithFormErrorValidationResult {
        return runCatching {
            // If loginWithSimpleAuth throws after registration succeeded, the same error mapping
            // applies, so the account may exist while a failure is reported.
            val userCredentials = network.registerWithPassword(email, password, commercialConsents)
            handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(userCredentials, email)
            CredentialsWithFormErrorValidationResult.Success
        }.getOrElse { error ->
            val failure = error.toFormError()
                ?.takeIf { formError ->
                    formError.formErrorsList.any { it.field == PASSWORD || it.field == AGREEMENT }
                }
                ?.let(::FormErrorFailure)
            // The whole form error is kept when any entry concerns PASSWORD or AGREEMENT, so other
            // field errors travel with it; otherwise the error is rethrown.
            failure ?: throw error
        }
    }
}
