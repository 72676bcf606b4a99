/*
 * Registers an account with email, password and accepted agreement ids, then logs the new
 * credentials in through simple auth. Form errors on the password or agreement fields come back as
 * a FormErrorFailure result, and other errors are thrown.
 */
package app.auth2

import api.continuation.AuthApiClient
import errors.toFormError
import app.user.Email
import app.user.Password
import app.user.AcceptedAgreementId as CommercialConsent
import login2.FormValidationResult as CredentialsWithFormErrorValidationResult
import login2.FormErrorFailure
import app.form.validation.FieldName.AGREEMENT
import app.form.validation.FieldName.PASSWORD

class SignUpWithConsentsUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: SimpleAuthLogin,
) {
    suspend fun signUpWithConsents(
        email: Email,
        password: Password,
        commercialConsents: ArrayList<CommercialConsent>,
    ): CredentialsWithFormErrorValidationResult {
        // Registration and login both sit inside runCatching, so a login failure after a
        // successful registration is mapped here as well.
        return runCatching {
            val userCredentials = network.registerWithPassword(email, password, commercialConsents)
            handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(userCredentials, email)
            CredentialsWithFormErrorValidationResult.Success
        }.getOrElse { error ->
            val failure = error.toFormError()
                ?.takeIf { formError ->
                    formError.fieldErrors.any { it.field == PASSWORD || it.field == AGREEMENT }
                }
                ?.let(::FormErrorFailure)
            // The whole form error is wrapped, other fields included, once any entry targets
            // PASSWORD or AGREEMENT; errors only on other fields are rethrown.
            failure ?: throw error
        }
    }
}
