/*
 * Takes the email from view model state and the token and token type from args. It builds consents
 * and passes all four to ssoRegistrationUseCase.execute, then routes the result to the success or
 * error handler.
 */
package app.register.screen

import com.valvotra.modivoapp.feature.signup.register.RegisterSocialArgs
import login2.FormValidationResult
import login2.FormErrorFailure

// Registers with a social login token and reports the outcome under the given method name.
internal suspend fun RegisterViewModel.SubmitSocialCoroutine(args: RegisterSocialArgs, email_name: String) {
    val useCase = ssoRegistrationUseCase

    val email = state.email
    val token = args.socialToken
    val tokenType = args.socialTokenType
    // Consents are captured before the suspending call, so later changes do not affect this
    // request.
    val consents = buildConsents()

    // Only these two result types are matched. On success, checkedAgreements() is read after
    // execute returns.
    when (val formResult = useCase.execute(email, token, tokenType, consents)) {
        is FormValidationResult -> {
            onRegistrationSuccess(email_name, checkedAgreements())
        }
        is FormErrorFailure -> {
            handleRegistrationError(email_name, formResult)
        }
    }
}
