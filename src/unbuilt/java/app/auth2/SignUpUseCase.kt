package app.auth2

import api.continuation.AuthApiClient
import apierror.toFormError
import app.user.Email
import app.user.Password
import autherror.toAuthError
import authresult.CredentialsValidationResult
import login2.PasswordFormFailure
import forms.FormErrorField.PASSWORD

class SignUpUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: LoginWithUseCase,
) {
    /**
     * Despite the name, this calls loginWithPassword, not a registration endpoint, then hands the
     * credentials to loginWithSimpleAuth.
     */
    suspend fun signUp(email: Email, password: Password): CredentialsValidationResult {
        return runCatching {
            val userCredentials = network.loginWithPassword(email, password)
            handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(userCredentials, email)
            CredentialsValidationResult.SUCCESS
        }.getOrElse { error ->
            val failure = error.toAuthError() ?: error.toFormError()?.formErrorsList
                ?.find { it.field == PASSWORD }?.errors?.firstOrNull()?.let(::PasswordFormFailure)
            // Only auth errors or a password field error become a result; any other failure,
            // including one from loginWithSimpleAuth, is rethrown.
            failure ?: throw error
        }
    }
}
