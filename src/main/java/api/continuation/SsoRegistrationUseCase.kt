/*
 * Registers a user through a social provider, then signs them in the same way SsoLoginUseCase does
 * and returns SsoRegistrationSuccess. Failures are narrowed so that only agreement-related form
 * errors come back as a FormErrorFailure value.
 */
package api.continuation

import app.auth2.SimpleAuthLogin
import login2.FormErrorFailure
import app.form.validation.FieldName as ValidationType
import errors.toFormError
import app.user.AcceptedAgreementId
import app.user.Email
import app.user.SocialLoginToken
import app.user.SocialProvider
import login2.FormValidationResult.Success as SsoRegistrationSuccess

class SsoRegistrationUseCase(
    private val network: AuthApiClient,
    private val handleSuccessfulUserSignupUseCase: SimpleAuthLogin,
) {

    suspend fun execute(
        email: Email,
        socialLoginToken: SocialLoginToken,
        socialProvider: SocialProvider,
        agreements: ArrayList<AcceptedAgreementId>,
    ): Any = runCatching {
        val credentials = network.registerWithSso(
            email = email,
            socialLoginToken = socialLoginToken,
            socialProvider = socialProvider,
            agreements = agreements,
        )
        handleSuccessfulUserSignupUseCase.loginWithSimpleAuth(credentials, email)
        // For example, a form error with three field errors, one of them on AGREEMENT, yields a
        // FormErrorFailure carrying just that one. A form error with none on AGREEMENT, or an
        // error that isn't a form error, is rethrown.
        SsoRegistrationSuccess
    }.getOrElse { error ->
        // Form errors that concern agreements become a failure result; any other error is rethrown.
        error.toFormError()?.let { formError ->
            formError.takeIf { it.fieldErrors.any { fieldError -> fieldError.field == ValidationType.AGREEMENT } }
                ?.copyWithFieldErrors(formError.fieldErrors.filter { it.field == ValidationType.AGREEMENT })
                ?.let { FormErrorFailure(it) }
        } ?: throw error
    }
}
