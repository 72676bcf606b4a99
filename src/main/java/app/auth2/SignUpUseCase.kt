/*
 * Logs a user in with email and password through the client, passes the returned credentials to
 * the simple-auth login, and turns known failures into result values instead of exceptions.
 */
package app.auth2

import api.continuation.AuthApiClient
import app.user.Email
import app.user.Password
import autherror.toAuthError
import errors.toFormError
import login2.LoginResult as CredentialsValidationResult
import login2.PasswordFormFailure
import app.form.validation.FieldName.PASSWORD
import loginresult.LoginSuccess

class SignUpUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: SimpleAuthLogin,
) {
    suspend fun signUp(email: Email, password: Password): CredentialsValidationResult {
        // Any throwable from either call lands in getOrElse; an auth error takes priority,
        // otherwise the first PASSWORD field error becomes a PasswordFormFailure.
        return runCatching {
            val userCredentials = network.loginWithPassword(email, password)
            handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(userCredentials, email)
            LoginSuccess
        }.getOrElse { error ->
            val failure = error.toAuthError() ?: error.toFormError()?.fieldErrors
                ?.find { it.field == PASSWORD }?.errors?.firstOrNull()?.let(::PasswordFormFailure)
            // Errors matching neither case are rethrown unchanged.
            failure ?: throw error
        }
    }
}
